/*
 * Renders one TaskDetailsHelper as a value line and a label line. setVariable with id 3 stores the
 * helper and sets dirty bit 0x1, and invalidateAll sets bit 0x2. When either bit is set,
 * executeBindings picks the value text from the helper's detailsType and the task's schedule, and
 * the label from the detailsType's display name resource. The three-slot array holds the root at 0
 * and the two text views at 1 and 2, all found by binding tag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;
import pe.taltevo.TaskDetailsHelper;
import pe.calnovan.DateTimes;

public class TaskDetailsItemBinding extends ItemTextBinding {
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    public TaskDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TaskDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        super(bindingComponent, root, 0, (PccTextView)array[2], (PccTextView)array[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        root.setTag(BindingTags.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TaskDetailsHelper item = super.item;
        String s = null;
        final String name;
        // Branches on enum ordinals, so reordering the detailsType constants or the schedule type
        // constants changes which text each value gets. Ordinal 0 shows the task description, 1
        // the instructions or a fallback string, 2 the schedule, and any other ordinal an empty
        // string.
        if ((0x3L & dirtyFlags) != 0x0L && item != null) {
            final int n = item.detailsType.ordinal();
            if (n != 0) {
                if (n != 1) {
                    if (n != 2) {
                        s = "";
                    }
                    else {
                        // Schedule type ordinal 0 shows one date formatted with
                        // DateTimes.dateTimeFormat. Ordinal 5 shows the formatted start and end
                        // dates joined as "start - end". Any other type shows its own description.
                        final int n2 = item.task.getSchedule().getType().ordinal();
                        if (n2 == 0) {
                            s = item.task.getSchedule().getScheduledDate().format(DateTimes.dateTimeFormat.formatter());
                        }
                        else if (n2 == 5) {
                            s = item.task.getSchedule().getScheduledStartDate().format(DateTimes.dateTimeFormat.formatter()) + " - " + item.task.getSchedule().getScheduledEndDate().format(DateTimes.dateTimeFormat.formatter());
                        }
                        else {
                            s = item.task.getSchedule().getType().getDescription();
                        }
                    }
                }
                else if (item.task.hasInstructions()) {
                    s = item.task.getInstructions();
                }
                else {
                    s = item.context.getString(R.string.documentation_task_details_info_instruction_item_none);
                }
            }
            else {
                s = item.task.getDescription();
            }
            // The label is resolved for every detailsType, including those whose value is the
            // empty string; with a null item both texts become null.
            name = item.context.getString(item.detailsType.getDisplayNameResource());
        }
        else {
            name = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setText(this.titleText, s);
            BindingAdapters.setText(this.subtitleText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L || false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (3 == n) {
            this.item = (TaskDetailsHelper)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            return true;
        }
        return false;
    }

}
