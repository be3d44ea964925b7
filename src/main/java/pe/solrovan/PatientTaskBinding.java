/*
 * Binds a patient task row from three inputs: label (id 19, bit 0x1), checked (id 13, bit 0x2) and
 * the Resident (id 24, bit 0x4). n() raises 0x8 for a full pass. Each setter stores its value and
 * raises its bit under the lock, and E() routes ids to those setters. j() takes and clears the
 * flags, derives extra bits for the branches it needs, then updates only the views whose inputs
 * changed.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;
import pe.meldeto.BindingAdapters;
import pe.selritix.Resident;

public class PatientTaskBinding extends PatientTaskBaseBinding  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // The container is at index 7; the toolbar at 0 and the icon, image views and text lines
        // at 1 to 6 have no entries in this map.
        viewIndexes.put(R.id.patient_chart_header_container_collapsed, 7);
    }

    public PatientTaskBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.s(component, view, 8, null, viewIndexes));
    }

    private PatientTaskBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Index order differs from field order: leftIcon is 3, rightIcon 2, secondLine 6 and
        // thirdLine 5.
        super(component, view, 0
                , (ImageView) bindings[1]
                , (CEImageView) bindings[3]
                , (CEImageView) bindings[2]
                , (LinearLayout) bindings[7] /* patient_chart_header_container_collapsed */
                , (PccTextView) bindings[4]
                , (PccTextView) bindings[6]
                , (PccTextView) bindings[5]
                , (PccToolbar) bindings[0]
        );
        this.icon.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.firstLine.setTag(null);
        this.secondLine.setTag(null);
        this.thirdLine.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    public long dirtyFlags = -1L;

    @Override
    public void n() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        B();
    }

    @Override
    public boolean m() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        i(13);
        B();
    }


    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        i(19);
        B();
    }


    @Override
    public void setPatientTask(Resident patientTask) {
        this.patientTask = patientTask;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        i(24);
        B();
    }


    @Override
    public void j() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;
        Boolean checked = this.checked;
        Resident patientTask = this.patientTask;
        boolean isChecked;
        int rightIconVisibility;
        int iconVisibility;

        // Masks used below: 0xa is checked or a full pass, 0xc is the resident or a full pass, 0xe
        // is any of checked, resident or full pass, and 0xf is any bit. When none is set,
        // isChecked falls back to false and both visibilities to 0.
        if ((dirtyFlags & 0xfL) != 0) {
            isChecked = ViewDataBinding.D(checked);
            if((dirtyFlags & 0xaL) != 0) {
                if(isChecked) {
                        // Each pair of added bits records the branch taken, the lower bit for
                        // unchecked and the higher for checked. 0x400 and 0x1000 are the ones
                        // tested below before the last name and the location are fetched.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // a checked task shows the check icon in place of the photo
                iconVisibility = isChecked ? View.VISIBLE : View.INVISIBLE;
                rightIconVisibility = isChecked ? View.INVISIBLE : View.VISIBLE;
            }
            else {
                iconVisibility = 0;
                rightIconVisibility = 0;
            }
        }
        else {
            isChecked = false;
            iconVisibility = 0;
            rightIconVisibility = 0;
        }

        // Photo and leave state are read only when the resident or a full pass is dirty. Being on
        // leave gives VISIBLE, otherwise GONE, and both leftIcon and secondLine use that value.
        long patientFlags = dirtyFlags & 0xcL;
        String patientTaskPhoto;
        int onLeaveVisibility;
        if (patientFlags != 0) {
            Boolean patientTaskIsOnLeave;
            if (patientTask != null) {
                patientTaskIsOnLeave = patientTask.isOnLeave();
                patientTaskPhoto = patientTask.getPhoto();
            }
            else {
                patientTaskIsOnLeave = null;
                patientTaskPhoto = null;
            }
            boolean isOnLeave = ViewDataBinding.D(patientTaskIsOnLeave);
            if (patientFlags != 0) {
                if (isOnLeave) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            onLeaveVisibility = !isOnLeave ? View.GONE : View.VISIBLE;
        }
        else {
            patientTaskPhoto = null;
            onLeaveVisibility = 0;
        }

        String patientTaskLocation;
        String patientTaskLastName;
        // The last name and location are only needed while the task is unchecked, so each is read
        // only if the unchecked branch set 0x400 or 0x1000; a null resident gives null for both.
        if ((dirtyFlags & 0x1400L) != 0) {
            patientTaskLocation = (dirtyFlags & 0x1000L) != 0 && patientTask != null ? patientTask.getLocation() : null;
            patientTaskLastName = (dirtyFlags & 0x400L) != 0 && patientTask != null ? patientTask.getLastName() : null;
        }
        else {
            patientTaskLastName = null;
            patientTaskLocation = null;
        }

        // Example: checked is true and setPatientTask raised 0x4. Since 0x4 & 0xe is nonzero,
        // firstLine gets the house_task_title string instead of the last name.
        long firstLineFlags = dirtyFlags & 0xeL;
        String firstLineText = patientTaskLastName;
        if (firstLineFlags != 0) {
            if (isChecked) {
                firstLineText = this.firstLine.getResources().getString(R.string.house_task_title);
            }
        }
        else {
            firstLineText = null;
        }

        // Example: only setLabel ran (flags 0x1) with checked false. 0xf matched and set 0x1000,
        // so the location was read and replaces the label. firstLine is skipped because 0x1 & 0xe
        // is 0.
        long thirdLineFlags = dirtyFlags & 0xfL;
        String thirdLineText = label;
        if (thirdLineFlags != 0) {
            if (!isChecked) {
                thirdLineText = patientTaskLocation;
            }
        }
        else {
            thirdLineText = null;
        }

        // rightIcon gets its visibility here and its photo in the next block, each guarded by its
        // own mask, so a checked change alone leaves the photo untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.icon.setVisibility(iconVisibility);
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.leftIcon.setVisibility(onLeaveVisibility);
            this.rightIcon.setImageSrc(patientTaskPhoto);
            this.secondLine.setVisibility(onLeaveVisibility);
        }
        if (firstLineFlags != 0) {
            BindingAdapters.bindText(this.firstLine, firstLineText);
        }
        if (thirdLineFlags != 0) {
            BindingAdapters.bindText(this.thirdLine, thirdLineText);
        }
    }

    @Override
    public boolean E(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 19, 13 and 24 are refused with false and change nothing.
        if (19 == variableId) {
            setLabel((String) variable);
        }
        else if (13 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (24 == variableId) {
            setPatientTask((Resident) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
