/*
 * Abstract base for a category filter list binding that keeps four bound views as final fields:
 * the filter view, the included loading/empty binding, the expandable list and the pull-to-refresh
 * layout. Subclasses pass these in from their slot array and implement setTerminology.
 */
package pe.solrovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;

import pe.valsarex.TerminologyLabels;

public abstract class CategoryFilterListBindingBase extends ViewDataBinding {

    @NonNull
    public final CategoryFiltersView categoryFilters;

    @NonNull
    public final com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView listResidentPrn;

    @NonNull
    public final LoadingEmptyViewBinding loadingView;

    @NonNull
    public final com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout swipeRefreshLayout;

    public CategoryFilterListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CategoryFiltersView categoryFilters
        , LoadingEmptyViewBinding loadingView
        , com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView listResidentPrn
        , com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout swipeRefreshLayout
    ) {
        // The local field count tells ViewDataBinding how many observed fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryFilters = categoryFilters;
        this.loadingView = loadingView;
        this.listResidentPrn = listResidentPrn;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Receives the labels used for terminology; what is done with them is left to each subclass.
     */
    public abstract void setTerminology(@Nullable TerminologyLabels Notification);

}
