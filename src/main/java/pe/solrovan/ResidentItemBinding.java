/*
 * Binds one resident row from two variables, a Context and a TaskGroupViewModel, onto a title, a
 * subtitle, a divider and a ResidentItemView. setVariable stores a value, sets its dirty bit and
 * requests a rebind. executeBindings then reads and clears the bits under the lock, derives extra
 * branch bits for the image, detail and subtitle cases, and pushes only the affected values to the
 * views. Bit 1 is the context, bit 2 the model, and bit 4 the full rebind from invalidateAll.
 */
package pe.solrovan;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.ResidentItemView;

import pe.meldeto.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import app.ids.BindingIds;
import filters.tasks.TaskGroup;
import filters.helpers.StringUtils;
import pe.calsato.TaskGroupViewModel;

public class ResidentItemBinding extends ResidentListItemBaseBinding {
    public long mDirtyFlags;

    public ResidentItemBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    @Override
    public boolean setVariable(int id, Object value) {
        boolean z = true;
        if (2 == id) {
            Context context = (Context) value;
            this.context = context;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else if (8 == id) {
            this.dataModel = (TaskGroupViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            this.notifyPropertyChanged(8);
            this.requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        // Snapshot and clear under the lock, so a setVariable racing with this pass marks a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        Context context = this.context;
        TaskGroupViewModel taskGroupViewModel = this.dataModel;
        // Set when the model has no image of its own.
        int missingImage = 0;
        boolean isInfoAvaliable;
        boolean isOnLeave;
        String detail;
        String extraInfo;
        boolean detailEmpty;
        int dividerColor;
        int subtitleVisibility;
        String residentName;
        Object imageSource;
        // 0x7 means any of context, model or full rebind changed; the divider colour depends on
        // both context and model.
        if ((dirtyFlag & 0x7L) != 0x0L) {
            // 0x6 means the model or a full rebind changed; a context-only change skips all model
            // reads.
            long modelDirty = dirtyFlag & 0x6L;
            if (modelDirty != 0x0L) {
                boolean subtitleVisible;
                String imageUrl;
                if (taskGroupViewModel != null) {
                    isInfoAvaliable = taskGroupViewModel.isInfoIconVisible();
                    isOnLeave = taskGroupViewModel.isOnLeave();
                    detail = taskGroupViewModel.getDetail();
                    extraInfo = taskGroupViewModel.getExtraInfo();
                    subtitleVisible = taskGroupViewModel.isSubtitleVisible();
                    imageUrl = taskGroupViewModel.getImageUrl();
                    residentName = taskGroupViewModel.getResidentName();
                } else {
                    isInfoAvaliable = false;
                    isOnLeave = false;
                    detail = null;
                    extraInfo = null;
                    subtitleVisible = false;
                    imageUrl = null;
                    residentName = null;
                }
                if (modelDirty != 0x0L) {
                    // Branch bits: 256 for a visible subtitle, 128 for a hidden one.
                    dirtyFlag |= subtitleVisible ? 256L : 128L;
                }
                // A null detail counts as not empty, so it takes the joined-title path below
                // rather than the plain title.
                if (detail != null) {
                    detailEmpty = detail.equals("");
                } else {
                    detailEmpty = false;
                }
                if ((dirtyFlag & 0x6L) != 0x0L) {
                    if (detailEmpty) {
                        // 0x40 selects the plain title, and 0x20 the title joined with the detail.
                        dirtyFlag |= 0x40L;
                    } else {
                        dirtyFlag |= 0x20L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                subtitleVisibility = subtitleVisible ? 0 : 8;
                if (imageUrl == null) {
                    missingImage = 1;
                } else {
                    missingImage = 0;
                }
                if ((dirtyFlag & 0x6L) != 0x0L) {
                    if (missingImage != 0) {
                        // 0x10 marks a missing image URL so the fallback icon is considered; 0x8
                        // keeps the URL.
                        dirtyFlag |= 0x10L;
                    } else {
                        dirtyFlag |= 0x8L;
                    }
                }
                imageSource = imageUrl;
            } else {
                isInfoAvaliable = false;
                isOnLeave = false;
                detail = null;
                imageSource = null;
                residentName = null;
                extraInfo = null;
                missingImage = 0;
                detailEmpty = false;
                subtitleVisibility = 0;
            }
            // This runs for a context-only change too, since the colour is resolved through the
            // context; a null model gives colour 0.
            dividerColor = taskGroupViewModel != null ? taskGroupViewModel.getColor(context) : 0;
        } else {
            dividerColor = 0;
            detailEmpty = false;
            isInfoAvaliable = false;
            isOnLeave = false;
            detail = null;
            imageSource = null;
            extraInfo = null;
            residentName = null;
            subtitleVisibility = 0;
        }
        // The fallback icon is used only when the image is missing and the group type is TASKS;
        // otherwise this is null, so a resident without a URL in another group type gets no image
        // source.
        Integer cornerIconResId = (dirtyFlag & 0x10L) != 0x0L && taskGroupViewModel != null && taskGroupViewModel.group.type == TaskGroup.GroupType.TASKS
                ? Integer.valueOf(R.drawable.ic_resident_group) : null;
        String taskGroupName;
        String displayInfo;
        // The title is fetched only when one of the two text branches was chosen.
        if ((dirtyFlag & 0x60L) != 0x0L) {
            if (taskGroupViewModel != null) {
                taskGroupName = taskGroupViewModel.getTitle();
            } else {
                taskGroupName = null;
            }
            // With title T and detail D this builds concat(concat(T, " - "), D); in the
            // empty-detail case it is overwritten with the plain title below.
            displayInfo = (dirtyFlag & 0x20L) != 0x0L ? StringUtils.concat(StringUtils.concat(taskGroupName, " - "), detail) : null;
        } else {
            displayInfo = null;
            taskGroupName = null;
        }
        // When only the context changed, image and text are nulled but not applied, because the
        // view updates below are guarded by the same bits.
        long bindDirty = dirtyFlag & 0x6L;
        if (bindDirty != 0x0L) {
            // A missing URL is replaced by the fallback icon, or by null when the icon was not
            // chosen.
            if (missingImage != 0) {
                imageSource = cornerIconResId;
            }
            // Example: title "Meds" with detail "" shows just "Meds".
            if (detailEmpty) {
                displayInfo = taskGroupName;
            }
        } else {
            imageSource = null;
            displayInfo = null;
        }
        // Model-driven views are set only when the model or full-rebind bits were dirty, so a
        // context-only change leaves them untouched.
        if (bindDirty != 0x0L) {
            BindingAdapters.bindText(this.titleText, displayInfo);
            this.subtitleText.setVisibility(subtitleVisibility);
            this.residentItem.setExtraInfo(extraInfo);
            this.residentItem.setImageSrc(imageSource);
            this.residentItem.setInfoIconVisible(isInfoAvaliable);
            this.residentItem.setOnLeave(isOnLeave);
            this.residentItem.setResidentName(residentName);
        }
        if ((dirtyFlag & 0x7L) != 0x0L) {
            // A new ColorDrawable is made on each pass; colour 0 is fully transparent.
            this.divider.setBackground(new ColorDrawable(dividerColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both the 0x6 and 0x7 masks, so every guarded block in
            // executeBindings runs.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    private ResidentItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Array slots must match the layout: 0 row layout, 1 title, 2 subtitle, 3 divider, 4
        // resident item; there are no untagged views, hence the null index map.
        super(dataBindingComponent, view, 0, (PccTextView) array[1], (LinearLayout) array[0], (PccTextView) array[2], (ResidentItemView) array[4], (View) array[3]);
        // All bits stay set until invalidateAll replaces them with bit 4.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate these views.
        this.titleText.setTag((Object) null);
        this.rowLayout.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.residentItem.setTag((Object) null);
        this.divider.setTag((Object) null);
        // Lets the binding be recovered from the root view.
        view.setTag(BindingIds.dataBinding, this);
        this.invalidateAll();
    }
}
