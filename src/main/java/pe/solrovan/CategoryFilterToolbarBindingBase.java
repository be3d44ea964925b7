/*
 * Abstract base for a screen binding with a toolbar, a title and a count text, a filter chip,
 * category filters, a pull-to-refresh layout and a list. It also holds two included bindings, one
 * for scroll details and one for the loading/empty state. The constructor only stores what it is
 * given, and subclasses locate the views and implement setNotification.
 */
package pe.solrovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout;
import com.norsatix.ceandroid.ui.updates.categoryfilter.CategoryFiltersView;

import app.databinding.ScrollDetailBinding;
import pe.calsato.StateWrapper;

public abstract class CategoryFilterToolbarBindingBase extends ViewDataBinding {

    @NonNull
    public final CategoryFiltersView categoryFilters;

    /**
     * An included layout's binding, not a plain view, so it has its own flags and executeBindings.
     */
    @NonNull
    public final ScrollDetailBinding filterModel;

    @NonNull
    public final RecyclerView listCategoryFilterView;

    @NonNull
    public final LoadingEmptyViewBinding loadingView;

    @NonNull
    public final Chip notificationFilterChip;

    @NonNull
    public final PullToRefreshLayout swipeRefreshLayout;

    @NonNull
    public final PccToolbar toolbar;

    @NonNull
    public final PccTextView toolbarTitle;

    @NonNull
    public final PccTextView toolbarTitleCount;

    /**
     * Public and not final, unlike every view field, so it can be reassigned after construction.
     */
    public StateWrapper notification;

    public CategoryFilterToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CategoryFiltersView categoryFilters
        , ScrollDetailBinding filterModel
        , RecyclerView listCategoryFilterView
        , LoadingEmptyViewBinding loadingView
        , Chip notificationFilterChip
        , PullToRefreshLayout swipeRefreshLayout
        , PccToolbar toolbar
        , PccTextView toolbarTitle
        , PccTextView toolbarTitleCount
    ) {
        // Each argument is stored as given, with no lookup, so the subclass decides which slot
        // fills which field.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryFilters = categoryFilters;
        this.filterModel = filterModel;
        this.listCategoryFilterView = listCategoryFilterView;
        this.loadingView = loadingView;
        this.notificationFilterChip = notificationFilterChip;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleCount = toolbarTitleCount;
    }

    /**
     * Subclasses decide how the wrapped state reaches the views; the base holds no binding logic
     * of its own.
     */
    public abstract void setNotification(@Nullable StateWrapper Notification);

}
