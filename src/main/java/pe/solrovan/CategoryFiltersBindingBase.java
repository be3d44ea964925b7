/*
 * Abstract data-binding base for a layout with a category filter bar, a pull-to-refresh container,
 * a list and an included loading/empty view. It only stores the view references handed to its
 * constructor and declares setResident for a concrete binding to implement.
 */
package pe.solrovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;
import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;
import com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout;

import pe.valsarex.TerminologyLabels;

public abstract class CategoryFiltersBindingBase extends ViewDataBinding {
    @NonNull
    public final CategoryFiltersView categoryFilters;
    @NonNull
    public final ExpandableHeaderRecyclerView kardexList;
    @NonNull
    public final LoadingEmptyViewBinding loadingEmptyView;
    @NonNull
    public final PullToRefreshLayout refreshLayout;

    /**
     * The first three arguments go straight to ViewDataBinding, and each view argument is kept
     * unchanged in its matching final field.
     */
    public CategoryFiltersBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CategoryFiltersView categoryFilters, ExpandableHeaderRecyclerView kardexList, LoadingEmptyViewBinding loadingEmptyView, PullToRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryFilters = categoryFilters;
        this.kardexList = kardexList;
        this.loadingEmptyView = loadingEmptyView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setResident(@Nullable TerminologyLabels resident);
}
