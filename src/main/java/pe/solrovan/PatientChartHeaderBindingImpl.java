/*
 * Binds the patient chart header from three variables: a title, a collapsed flag and a Resident.
 * Each setter stores its value, sets its dirty bit under a lock and asks for a rebind;
 * invalidateAll sets bit 8. executeBindings takes a snapshot of the bits and clears them. It then
 * toggles icon and photo visibility on collapse, and fills the name, image and status views from
 * the patient. Finally it picks the title, subtitle and details text according to whether the
 * header is collapsed.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;
import pe.meldeto.BindingAdapters;
import pe.selritix.Resident;

public class PatientChartHeaderBindingImpl extends PatientChartHeaderBinding {
    static {
        // These are the ids with no binding expression and their slots; slots 0 to 13 come from
        // binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        PatientChartHeaderBindingImpl.sViewsWithIds.put(R.id.patient_chart_header_container_full, 14);
        PatientChartHeaderBindingImpl.sViewsWithIds.put(R.id.patient_room_layout, 15);
        PatientChartHeaderBindingImpl.sViewsWithIds.put(R.id.toolbar_actionbar, 16);
        PatientChartHeaderBindingImpl.sViewsWithIds.put(R.id.patient_chart_header_container_collapsed, 17);
    }

    public PatientChartHeaderBindingImpl(DataBindingComponent component, View root) {
        this(component, root, PatientChartHeaderBindingImpl.mapBindings(component, root, 18, null, PatientChartHeaderBindingImpl.sViewsWithIds));
    }

    private PatientChartHeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, ((CollapsingToolbarLayout)bindings[0]), ((ImageView)bindings[8]), ((ImageView)bindings[1]), ((CEImageView)bindings[3]), ((CEImageView)bindings[10]), ((CEImageView)bindings[9]), ((CEImageView)bindings[2]), ((LinearLayout)bindings[17]), ((ConstraintLayout)bindings[14]), ((PccTextView)bindings[7]), ((PccTextView)bindings[11]), ((PccTextView)bindings[4]), ((PccTextView)bindings[13]), ((PccTextView)bindings[6]), ((PccTextView)bindings[12]), ((PccTextView)bindings[5]), ((ConstraintLayout)bindings[15]), ((PccToolbar)bindings[16]));
        // invalidateAll replaces this with bit 8 before the constructor returns.
        this.dirtyFlags = -1;
        this.collapsingToolbar.setTag(null);
        this.statusIcon.setTag(null);
        this.alertIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.iconImage.setTag(null);
        this.photoImage.setTag(null);
        this.photoOverlay.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeText.setTag(null);
        this.statusText.setTag(null);
        this.detailsText.setTag(null);
        this.detailsTextAlt.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset share the setters' lock, so a bit set after the reset is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // dirty bits: 1 = title, 2 = collapsed, 4 = patient
        String title = this.mTitle;
        Boolean collapsedValue = this.mCollapsed;
        Resident patient = this.mPatient;
        boolean collapsed;
        int photoVisibility;
        int iconVisibility;
        // The masks combine dirty bits: 0xa is collapsed or invalidate-all, 0xc is patient or
        // invalidate-all, 0xe is anything but title, and 0xf is any bit.
        if((dirtyFlags & 0xfL) != 0L) {
            // A null collapsed value unboxes to false, so the header is bound as expanded.
            collapsed = ViewDataBinding.safeUnbox(collapsedValue);
            if((dirtyFlags & 0xaL) != 0L) {
                if(collapsed) {
                    // Bits from 0x10 up exist only in this local copy and record the collapsed
                    // branch. 0x400, 0x1000 and 0x4000 mark the expanded case, and they decide
                    // below whether the patient's title and details are fetched.
                    dirtyFlags |= 0x20L | 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L | 0x100L;
                }
            }

            if((dirtyFlags & 0xeL) != 0L) {
                if(collapsed) {
                    dirtyFlags |= 0x800L | 0x2000L;
                }
                else {
                    dirtyFlags |= 0x400L | 0x1000L;
                }
            }

            if((dirtyFlags & 0xfL) != 0L) {
                if(collapsed) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }

            if((dirtyFlags & 0xaL) != 0L) {
                // Collapsed: the status and alert icons are VISIBLE (0) and the photo and overlay
                // are INVISIBLE (4). Expanded is the reverse, so the photos keep their layout
                // space while hidden.
                iconVisibility = collapsed ? 0 : 4;
                photoVisibility = collapsed ? 4 : 0;
            }
            else {
                photoVisibility = 0;
                iconVisibility = 0;
            }
        }
        else {
            collapsed = false;
            photoVisibility = 0;
            iconVisibility = 0;
        }

        // The patient views depend on mask 0xc, so a collapsed or title change leaves the name,
        // image and status views untouched.
        long patientDirty = dirtyFlags & 0xcL;
        String name;
        String imageSrc;
        int statusVisibility;
        if(patientDirty != 0L) {
            Boolean statusShown;
            if(patient != null) {
                name = patient.getName();
                statusShown = patient.isStatusVisible();
                imageSrc = patient.getImageSrc();
            }
            else {
                name = null;
                statusShown = null;
                imageSrc = null;
            }

            // A null patient or a null status flag unboxes to false and hides the status views.
            boolean showStatus = ViewDataBinding.safeUnbox(statusShown);
            if(patientDirty != 0L) {
                dirtyFlags |= showStatus ? 128L : 64L;
            }

            // GONE (8) takes the avatar, icon, badge and status text out of the layout when the
            // status is not to be shown.
            statusVisibility = !showStatus ? 8 : 0;
        }
        else {
            name = null;
            imageSrc = null;
            statusVisibility = 0;
        }

        String details;
        String patientTitle;
        if((dirtyFlags & 0x5400L) != 0L) {
            // Details and the patient title are fetched only in the expanded case; when collapsed
            // they stay null, because the texts below use other values.
            details = (0x4000L & dirtyFlags) != 0L && patient != null ? patient.getDetails() : null;
            if((dirtyFlags & 0x1400L) != 0L && patient != null) {
                patientTitle = patient.getTitle();
            }
            else {
                patientTitle = null;
            }
        }
        else {
            patientTitle = null;
            details = null;
        }

        long headerDirty = dirtyFlags & 0xeL;
        String titleValue;
        String subtitleValue;
        if(headerDirty != 0L) {
            // Example: collapsed true shows house_task_title in both title and subtitle, and
            // collapsed false shows patient.getTitle() in both.
            titleValue = collapsed ? this.titleText.getResources().getString(R.string.house_task_title) : patientTitle;
            subtitleValue = collapsed ? this.subtitleText.getResources().getString(R.string.house_task_title) : patientTitle;
        }
        else {
            titleValue = null;
            subtitleValue = null;
        }

        long detailsDirty = 0xfL & dirtyFlags;
        String detailsValue;
        if(detailsDirty != 0L) {
            // Collapsed shows the title variable in both details texts, and expanded shows the
            // patient's details; so a change to the title alone rebinds just these two views.
            detailsValue = collapsed ? title : details;
        }
        else {
            detailsValue = null;
        }

        // Each group of views is written only when one of its inputs changed, using the same masks
        // as above.
        if((dirtyFlags & 0xaL) != 0L) {
            this.statusIcon.setVisibility(iconVisibility);
            this.alertIcon.setVisibility(iconVisibility);
            this.photoImage.setVisibility(photoVisibility);
            this.photoOverlay.setVisibility(photoVisibility);
        }

        if((dirtyFlags & 0xcL) != 0L) {
            this.avatarImage.setVisibility(statusVisibility);
            this.iconImage.setVisibility(statusVisibility);
            // The photo and the overlay are given the same image source.
            this.photoImage.setImageSrc(imageSrc);
            this.photoOverlay.setImageSrc(imageSrc);
            BindingAdapters.bindText(this.nameText, name);
            this.badgeText.setVisibility(statusVisibility);
            this.statusText.setVisibility(statusVisibility);
        }

        if(headerDirty != 0L) {
            BindingAdapters.bindText(this.titleText, titleValue);
            BindingAdapters.bindText(this.subtitleText, subtitleValue);
        }

        if(detailsDirty != 0L) {
            BindingAdapters.bindText(this.detailsText, detailsValue);
            BindingAdapters.bindText(this.detailsTextAlt, detailsValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter bit or the invalidate-all bit is waiting for executeBindings.
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 19, 13 and 24 select title, collapsed and patient; an unknown id returns false.
        boolean handled = true;
        if(19 == variableId) {
            this.setTitle(((String)value));
        }
        else {
            if(13 == variableId) {
                this.setCollapsed(((Boolean)value));
                return handled;
            }

            if(24 == variableId) {
                this.setPatient(((Resident)value));
                return handled;
            }

            return false;
        }

        return handled;
    }

    @Override
    public void setCollapsed(Boolean collapsed) {
        this.mCollapsed = collapsed;
        // Only the bit update is locked; notifyPropertyChanged and requestRebind run outside the
        // lock.
        synchronized(this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setPatient(Resident patient) {
        this.mPatient = patient;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
}
