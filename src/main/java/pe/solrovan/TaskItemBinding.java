/*
 * Binds one task-group row to a TaskGroupViewModel (variable 8) and a Context (variable 2).
 * setVariable stores each one and sets dirty bit 0x1 for the context or 0x2 for the item, with 0x4
 * as the full-invalidation bit. executeBindings reads the item's icon, title, schedule subtitle,
 * type label, due state, completion state and status colour, and pushes them to the TaskItemView,
 * description text, extra text and colour bar. Item-driven views update on 0x6, while the colour
 * bar, which also needs the context, updates on any bit of 0x7.
 */
package pe.solrovan;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.TaskItemView;

import pe.meldeto.BindingAdapters;
import pe.calsato.TaskGroupViewModel;
import filters.helpers.StringUtils;

public class TaskItemBinding extends TaskItemBindingBase {

    public TaskItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No view is found by id, so sViewsWithIds is null and all five slots come from binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private TaskItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PccTextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (PccTextView) bindings[2]
            , (View) bindings[3]
            , (TaskItemView) bindings[4]
            );
        this.descriptionText.setTag(null);
        this.contentLayout.setTag(null);
        this.extraText.setTag(null);
        this.colorBar.setTag(null);
        this.taskItemView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass; 0x1 and 0x2 mark context and item changes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // A context change sets only 0x1, which redraws just the colour bar, since
            // getStatusColor is the only place the context is used.
            mContext = (Context) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (8 == variableId) {
            mItem = (TaskGroupViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setVariable made during the pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Context context = mContext;
        TaskGroupViewModel item = mItem;
        boolean scheduleSubtitleEmpty = false;
        String itemScheduleSubtitle = null;
        String itemTitle = null;
        boolean hasDueItems = false;
        int itemIconResSafeUnboxItemIconRes = 0;
        int extraTextVisibility = 0;
        int itemStatusColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // The model is read only when the item or a full invalidation is pending; a
            // context-only change skips these reads.
            if ((dirtyFlags & 0x6L) != 0) {
                Integer itemIconRes = null;
                boolean allCompleted = false;

                    if (item != null) {
                        // read item.iconRes
                        itemIconRes = item.getIconRes();
                        // read item.scheduleSubtitle
                        itemScheduleSubtitle = item.getScheduleSubtitle();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.hasDueItems
                        hasDueItems = item.hasDueItems();
                        // read item.allCompleted
                        allCompleted = item.isAllCompleted();
                    }
                // The 0x20/0x40 branch bits are recorded but never tested later in this method.
                if((dirtyFlags & 0x6L) != 0) {
                    if(allCompleted) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    itemIconResSafeUnboxItemIconRes = ViewDataBinding.safeUnbox(itemIconRes);
                    // The extra text is visible only when allCompleted is true, and a null item
                    // leaves it GONE.
                    extraTextVisibility = ((allCompleted) ? (View.VISIBLE) : (View.GONE));

                    // A null subtitle counts as non-empty, so it takes the concatenation branch.
                    if(itemScheduleSubtitle != null) {
                        scheduleSubtitleEmpty = itemScheduleSubtitle.equals("");
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    // 0x10 selects the type label alone and 0x8 selects the label-dash-subtitle
                    // form; the type label is read for either one.
                    if(scheduleSubtitleEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }

            // This also runs on a context-only change, so the colour is recomputed with the new
            // context; a null item leaves the colour at 0.
            if (item != null) {
                itemStatusColor = item.getStatusColor(context);
            }
        }

        String itemTypeLabel = null;
        String concat = null;
        // Reached only when bit 0x8 or 0x10 was set above, which happens only when the item or a
        // full pass was dirty.
        if ((dirtyFlags & 0x18L) != 0) {
            if (item != null) {
                // read item.typeLabel
                itemTypeLabel = item.getTypeLabel();
            }
            if ((dirtyFlags & 0x8L) != 0) {
                // Joins the type label, " - " and the subtitle through two StringUtils.concat
                // calls.
                concat = StringUtils.concat(StringUtils.concat(itemTypeLabel, " - "), itemScheduleSubtitle);
            }
        }

        // Without a schedule subtitle only the type label is shown
        String description = null;
        if ((dirtyFlags & 0x6L) != 0) {
            description = scheduleSubtitleEmpty ? itemTypeLabel : concat;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setTextOrHide(this.descriptionText, description);
            this.extraText.setVisibility(extraTextVisibility);
            // The info icon follows hasDueItems and is false when the item is null.
            this.taskItemView.setInfoIconVisible(hasDueItems);
            this.taskItemView.setTaskIcon(itemIconResSafeUnboxItemIconRes);
            this.taskItemView.setTaskName(itemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A new ColorDrawable is created on each pass; with colour 0 the bar is fully
            // transparent.
            this.colorBar.setBackground(new ColorDrawable(itemStatusColor));
        }
    }
    // Bits of the bindings that still have to be evaluated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
