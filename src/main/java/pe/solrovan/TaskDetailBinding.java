/*
 * Concrete binding for a task detail layout with no variables of its own. It maps ten view slots,
 * two of them included documentation-card bindings, and its rebinds only forward to those
 * children. Bits 0x1 and 0x2 record changes reported by the header and body children and 0x4 a
 * full invalidate, but executeBindings clears them without reading them.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.binding.BindingComponent;
import app.ids.BindingIds;
import app.databinding.DocumentationCardBaseBinding;
import app.databinding.DocumentationCardBinding2;

public class TaskDetailBinding extends ItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 2 (detailsLayout) hosts list_item_effective_date_time in slot 3 and
        // list_item_edit_note in slot 4.
        sIncludes.setIncludes(2, new String[] {"list_item_effective_date_time", "list_item_edit_note"},
                        new int[] {3, 4},
                        new int[] {R.layout.list_item_effective_date_time,
                            R.layout.list_item_edit_note});
        // Slots 5 to 9 are found by id. Slot 1, effectiveDateTimeRow, has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.error_banner, 6);
        sViewsWithIds.put(R.id.fab_nested_scroll_view, 7);
        sViewsWithIds.put(R.id.item_layout, 8);
        sViewsWithIds.put(R.id.task_title, 9);
    }
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final LinearLayout effectiveDateTimeRow;
    @NonNull
    public final LinearLayout detailsLayout;

    public TaskDetailBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TaskDetailBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Going by slot, headerBinding gets the list_item_edit_note include (slot 4) and
        // bodyBinding the list_item_effective_date_time include (slot 3). Local field count 2
        // matches those two children.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[5]
            , (DocumentationCardBaseBinding) bindings[4]
            , (DocumentationCardBinding2) bindings[3]
            , (WarningItemView) bindings[6]
            , (FabNestedScrollView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (PccTextView) bindings[9]
            );
        if (this.headerBinding != null) {
            this.headerBinding.mContainingBinding = this;
        }
        if (this.bodyBinding != null) {
            this.bodyBinding.mContainingBinding = this;
        }
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.effectiveDateTimeRow = (LinearLayout) bindings[1];
        this.effectiveDateTimeRow.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[2];
        this.detailsLayout.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated together with this binding, so one rebind refreshes them
        // all.
        bodyBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is headerBinding and 1 is bodyBinding, the reverse of the order in which
        // invalidateAll and executeBindings visit them.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((DocumentationCardBaseBinding) object, fieldId);
            case 1 :
                return onChangeBodyBinding((DocumentationCardBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(DocumentationCardBaseBinding binding, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the header child sets bit 0x1 and returns true, and other ids are
            // refused.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBodyBinding(DocumentationCardBinding2 binding, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the body child sets bit 0x2, and any other field id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        // No view here depends on a variable, so the bits are only cleared under the lock and the
        // children's own bindings do all the work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bodyBinding);
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
