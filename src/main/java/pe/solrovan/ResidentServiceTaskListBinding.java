/*
 * Binds the resident service task list layout: a category filter view, a pull-to-refresh
 * expandable list and one included loading view. It keeps a dirty-flag word and passes calls down
 * to the nested loadingView. j clears the flags and calls its k, m checks its own flags and then
 * loadingView's m, and n sets bit 4 and calls loadingView's n before B. A field-0 change in
 * loadingView sets bit 1 through u.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;
import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;
import com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout;

import pe.valsarex.TerminologyLabels;

public class ResidentServiceTaskListBinding extends CategoryFilterListBindingBase {
    // Included layouts and views with IDs
    public static final ViewDataBinding.f INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.f(5);
        // The root, slot 0, hosts the loading_empty_view include, whose binding lands in slot 1
        // and is read as LoadingEmptyViewBinding.
        INCLUDES.a(0, new String[]{"loading_empty_view"}, new int[]{1}, new int[]{R.layout.loading_empty_view});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.category_filters_view, 2);
        VIEWS_WITH_IDS.put(R.id.swipe_refresh_layout, 3);
        VIEWS_WITH_IDS.put(R.id.resident_service_task_list, 4);
    }

    // Views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ResidentServiceTaskListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the included loading binding, and 2 to 4 the filter view,
        // refresh layout and list.
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ResidentServiceTaskListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching u's single case 0 for loadingView.
        super(bindingComponent, root, 1,
                (CategoryFiltersView) bindings[2],
                (LoadingEmptyViewBinding) bindings[1],
                (ExpandableHeaderRecyclerView) bindings[4],
                (PullToRefreshLayout) bindings[3]);

        // The include is linked back to this binding only when its binding resolved.
        ViewDataBinding binding = this.loadingView;
        if (binding != null) {
            binding.r = this;
        }

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        n();
    }

    @Override
    public void j() {
        synchronized (this) {

            this.dirtyFlags = 0L;
        }
        this.loadingView.k();
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingEmptyViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingView(LoadingEmptyViewBinding loadingEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean E(int variableId, Object variableValue) {
        boolean variableSet;
        // Only variable id 31 is accepted and handed to setTerminology; other ids return false.
        if (31 == variableId) {
            setTerminology((TerminologyLabels) variableValue);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTerminology(TerminologyLabels terminology) {
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingView.m()) {
            return true;
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            // Assigns 4, a bit separate from the 1 that loadingView changes set, so m reports work
            // until j clears it.
            this.dirtyFlags = 4L;
        }
        this.loadingView.n();
        B();
    }
}
