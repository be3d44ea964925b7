/*
 * Binds a layout with a root, a container, a toolbar, a tab layout and a view pager. The public
 * constructor collects the views into five slots, passes slots 2 to 4 to the base class and keeps
 * slots 0 and 1 here. The layout has no variables, so a rebind only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class AssignmentUnitBinding extends TabPagerToolbarBinding  {

    /**
     * mapBindings places a view whose id is listed at the paired index, for example the tab layout
     * at slot 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_actionbar, 2);
        sViewsWithIds.put(R.id.assignment_unit_tab_layout, 3);
        sViewsWithIds.put(R.id.assignment_unit_tab_pager, 4);
    }
    public final android.widget.LinearLayout root;
    public final android.widget.FrameLayout container;

    public AssignmentUnitBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the container and 2 to 4 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AssignmentUnitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[3], (androidx.viewpager.widget.ViewPager) bindings[4]
        , (com.norsatix.android.ui.uicomponent.PccToolbar) bindings[2]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        // Stores this binding on the root under a keyed tag, so code holding only the root view
        // can get the binding back.
        root.setTag(BindingTags.dataBinding, this);
        // Marks a full rebind as pending and schedules a later executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so clearing the flags is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding counts as pending before the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
