/*
 * Binds one task-group row from a TaskGroupViewModel and a Context. The row shows either a house
 * item or a resident item, together with the task item, header, due text and status bar.
 * setVariable stores either variable and asks for a rebind, and invalidateAll sets bit 4.
 * executeBindings takes a snapshot of the bits and clears them, then reads the model once. Inside
 * its local copy of the bits it adds temporary bits that record which branch of each choice was
 * taken. It writes only the views whose inputs are dirty.
 */
package pe.solrovan;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.HouseItemView;
import com.norsatix.ceandroid.ui.uicomponent.ResidentItemView;
import com.norsatix.ceandroid.ui.uicomponent.TaskItemView;
import pe.meldeto.BindingAdapters;
import filters.helpers.StringUtils;
import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;
import pe.calsato.TaskGroupViewModel;

public class HouseResidentTaskBindingImpl extends HouseResidentTaskBinding {
    public HouseResidentTaskBindingImpl(DataBindingComponent component, View root) {
        // The id map is null: all seven views are found through the layout's binding tags, in
        // slots 0 to 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, null));
    }

    private HouseResidentTaskBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, ((HouseItemView)bindings[6]), ((PccTextView)bindings[1]), ((LinearLayout)bindings[0]), ((PccTextView)bindings[2]), ((ResidentItemView)bindings[5]), ((View)bindings[3]), ((TaskItemView)bindings[4]));
        // invalidateAll at the end of the constructor replaces this with bit 4.
        this.dirtyFlags = -1;
        this.houseItem.setTag(null);
        this.headerText.setTag(null);
        this.itemContainer.setTag(null);
        this.dueText.setTag(null);
        this.residentItem.setTag(null);
        this.statusBar.setTag(null);
        this.taskItem.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // dirty bits: 1 = context, 2 = model
        Context context = this.mContext;
        TaskGroupViewModel model = this.mModel;
        String detail;
        int taskIcon;
        boolean detailEmpty;
        int houseVisibility;
        int statusColor;
        int residentVisibility;
        int dueVisibility;
        boolean onLeave;
        String residentExtraInfo;
        String taskName;
        String houseExtraInfo;
        boolean infoIconVisible;
        boolean imageMissing;
        String residentName;
        Object residentImage;
        // Mask 7 covers any of context, model or invalidate-all; mask 6 means the model must be
        // read again.
        if((dirtyFlags & 7L) != 0L) {
            // Starts as GONE (8); the resident item is shown only when the model is re-read and
            // the task is not a house task.
            residentVisibility = 8;
            long modelChanged = dirtyFlags & 6L;
            if(modelChanged != 0L) {
                InstructionInfo instructionInfo;
                Integer taskIconValue;
                boolean dueVisible;
                // A null model yields null values and false flags. With no instruction info the
                // row then counts as not a house task, so the resident item is shown.
                if(model != null) {
                    instructionInfo = model.getInstructionInfo();
                    taskIconValue = model.getTaskIcon();
                    onLeave = model.isOnLeave();
                    detail = model.getDetail();
                    residentExtraInfo = model.getResidentExtraInfo();
                    taskName = model.getTaskName();
                    houseExtraInfo = model.getHouseExtraInfo();
                    infoIconVisible = model.isInfoIconVisible();
                    dueVisible = model.isDueVisible();
                    residentImage = model.getResidentImage();
                    residentName = model.getResidentName();
                }
                else {
                    instructionInfo = null;
                    taskIconValue = null;
                    detail = null;
                    onLeave = false;
                    residentExtraInfo = null;
                    taskName = null;
                    houseExtraInfo = null;
                    infoIconVisible = false;
                    dueVisible = false;
                    residentImage = null;
                    residentName = null;
                }

                if(modelChanged != 0L) {
                    // From here on, bits 0x8 to 0x1000 exist only in this local copy and steer
                    // later branches: for example 0x10 marks a missing image and 0x20 a non-empty
                    // detail.
                    dirtyFlags |= dueVisible ? 4096L : 2048L;
                }

                // House tasks show the house item and hide the resident item; otherwise it is the
                // reverse.
                boolean active = instructionInfo != null ? instructionInfo.isHouseTask() : false;
                if((dirtyFlags & 6L) != 0L) {
                    if(active) {
                        dirtyFlags |= 0x100L | 1024L;
                    }
                    else {
                        dirtyFlags |= 0x80L | 512L;
                    }
                }

                // safeUnbox turns a null icon into 0.
                taskIcon = ViewDataBinding.safeUnbox(taskIconValue);
                // The due text is VISIBLE (0) or GONE (8).
                dueVisibility = dueVisible ? 0 : 8;
                imageMissing = residentImage == null;
                if((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= imageMissing ? 0x10L : 8L;
                }

                // A null detail counts as not empty, so it takes the title-plus-detail header
                // branch.
                detailEmpty = detail != null ? detail.equals("") : false;
                if((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= detailEmpty ? 0x40L : 0x20L;
                }

                houseVisibility = active ? 0 : 8;
                if(!active) {
                    residentVisibility = 0;
                }
            }
            else {
                detailEmpty = false;
                houseVisibility = 0;
                taskIcon = 0;
                detail = null;
                residentVisibility = 0;
                dueVisibility = 0;
                onLeave = false;
                residentExtraInfo = null;
                taskName = null;
                houseExtraInfo = null;
                infoIconVisible = false;
                imageMissing = false;
                residentImage = null;
                residentName = null;
            }

            // Recomputed on a context change as well, because the color is resolved against the
            // context; a null model gives color 0.
            statusColor = model != null ? model.getStatusColor(context) : 0;
        }
        else {
            detailEmpty = false;
            detail = null;
            residentImage = null;
            statusColor = 0;
            taskIcon = 0;
            houseVisibility = 0;
            residentExtraInfo = null;
            taskName = null;
            houseExtraInfo = null;
            residentName = null;
            residentVisibility = 0;
            imageMissing = false;
            dueVisibility = 0;
            onLeave = false;
            infoIconVisible = false;
        }

        // The group icon is a fallback, set only when the resident image is missing and the group
        // type is TASKS; otherwise it stays null.
        Integer groupIcon = (0x10L & dirtyFlags) != 0L && model != null && model.group.type == TaskGroup.GroupType.TASKS
                ? Integer.valueOf(R.drawable.ic_resident_group) : null;
        String title;
        String header;
        if((dirtyFlags & 0x60L) != 0L) {
            if(model != null) {
                title = model.getTitle();
            }
            else {
                title = null;
            }

            // Example: title "Meds" with detail "AM" gives the header "Meds - AM".
            header = (0x20L & dirtyFlags) != 0L ? StringUtils.concat(StringUtils.concat(title, " - "), detail) : null;
        }
        else {
            header = null;
            title = null;
        }

        long modelDirty = 6L & dirtyFlags;
        if(modelDirty != 0L) {
            // A missing resident image is replaced by the group icon, which may itself be null.
            if(imageMissing) {
                residentImage = groupIcon;
            }

            // An empty detail drops the separator, so title "Meds" with detail "" shows just
            // "Meds".
            if(detailEmpty) {
                header = title;
            }
        }
        else {
            residentImage = null;
            header = null;
        }

        // Model-driven views are written only on model or invalidate-all passes; a change to the
        // context alone skips them.
        if(modelDirty != 0L) {
            this.houseItem.setVisibility(houseVisibility);
            this.houseItem.setExtraInfo(houseExtraInfo);
            BindingAdapters.bindText(this.headerText, header);
            this.dueText.setVisibility(dueVisibility);
            this.residentItem.setVisibility(residentVisibility);
            this.residentItem.setExtraInfo(residentExtraInfo);
            this.residentItem.setImageSrc(residentImage);
            this.residentItem.setOnLeave(onLeave);
            this.residentItem.setResidentName(residentName);
            this.taskItem.setInfoIconVisible(infoIconVisible);
            this.taskItem.setTaskIcon(taskIcon);
            this.taskItem.setTaskName(taskName);
        }

        // The status bar is repainted on any of the three real change bits, so a change to the
        // context alone still updates its color.
        if((dirtyFlags & 7L) == 0) {
            return;
        }

        this.statusBar.setBackground(new ColorDrawable(statusColor));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a bit set by a setter or by invalidateAll has not yet been consumed by
            // executeBindings.
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 2 is the context and id 8 is the model. Each one sets its bit, notifies the
        // change and asks for a rebind; any other id returns false.
        boolean handled = true;
        if(2 == variableId) {
            this.mContext = (Context)value;
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            this.notifyPropertyChanged(2);
            this.requestRebind();
        }
        else {
            if(8 == variableId) {
                this.mModel = (TaskGroupViewModel)value;
                synchronized(this) {
                    this.dirtyFlags |= 2;
                }

                this.notifyPropertyChanged(8);
                this.requestRebind();
                return handled;
            }

            return false;
        }

        return handled;
    }

    public long dirtyFlags;
}
