/*
 * Binds a ConstraintLayout screen that includes a loading/empty layout next to a category filter
 * view, a pull-to-refresh layout and an expandable list. Construction maps five slots, registers
 * the included binding as contained and marks everything dirty. Invalidation, the pending check
 * and executeBindings each reach the included binding as well, so the two stay in step. The only
 * variable id accepted is 31, and a change reported by the included binding sets bit 0x1.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;

import pe.valsarex.TerminologyLabels;

public class CategoryFilterListBinding extends CategoryFiltersBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(
                5);
        // Slot 0 is the root, the included loading_empty_view layout goes to slot 1, and the three
        // view ids fill slots 2 to 4.
        sIncludes.setIncludes(0, new String[]{"loading_empty_view"}, new int[]{1}, new int[]{R.layout.loading_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_filters_view, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.list_resident_profile_prn, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;
    public CategoryFilterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryFilterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared; index 0 is the one onFieldChange receives for the included
        // binding.
        super(bindingComponent, root, 1
                , (com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView) bindings[2]
                , (com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView) bindings[4]
                , (LoadingEmptyViewBinding) bindings[1]
                , (com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout) bindings[3]
        );
        // Registers the included binding as part of this one, so its rebinds run through this
        // parent.
        setContainedBinding(this.loadingEmptyView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. The included binding is invalidated too, so both
                // redraw together.
                mDirtyFlags = 0x4L;
        }
        loadingEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, even when this
        // binding's own flags are clear.
        if (loadingEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 31 returns false, so the caller learns the variable does not belong to
        // this layout.
        if (31 == variableId) {
            setResident((TerminologyLabels) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResident(@Nullable TerminologyLabels Resident) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingVi((LoadingEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingVi(LoadingEmptyViewBinding LoadingVi, int fieldId) {
        // Only fieldId 0 marks this binding dirty; other field ids are reported as unhandled and
        // change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    // Runs the included binding's pending bindings after this binding's own flags are cleared.
    executeBindingsOn(loadingEmptyView);
    }


}
