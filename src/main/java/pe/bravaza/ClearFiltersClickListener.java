/*
 * Resets the updates screen to its unfiltered state on click: it clears the category selection,
 * re-checks the all-categories chip, empties and collapses the search, then reloads. Setting
 * resetRequested first lets the filter observer clear the filter types for the change this
 * triggers instead of queuing its delayed filtering.
 */
package pe.bravaza;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;
import com.norsatix.ceandroid.ui.updates.categoryfilter.CategoryFiltersView;

import com.norsatix.ceandroid.ui.updates.categoryfilter.CategoryFilterAdapter;
import pe.view.ViewUtils2;

/**
 * A click listener to clear all active filters.
 */
public final class ClearFiltersClickListener implements View.OnClickListener
{
  @Override
  public final void onClick(View view)
  {
    fragment.resetRequested = true;
    fragment.scrollToUnread = true;
    fragment.activity.showLoading();

    //we clear the applied categories and select all of them again
    CategoryFiltersView filtersView = fragment.binding.categoryFilters;
    CategoryFilterAdapter filterState = filtersView.adapter;
    // The adapter may be null before filters are bound; then only the chip and the search are
    // reset.
    if (filterState != null)
    {
      filterState.selectedTypes.clear();
      filterState.countLive.setValue(0);
      filterState.applySelection();
      filterState.notifyFiltersChanged();
    }
    if (!filtersView.allCategoryChip.isChecked())
    {
      // Clicked only when unchecked, so the chip ends up checked rather than toggled off.
      filtersView.allCategoryChip.performClick();
    }

    //we reset the search but don't fire the cascade
    fragment.viewModel.searchText = "";
    ((SearchView) fragment.searchMenuItem.getActionView()).setQuery(fragment.viewModel.searchText, false);
    fragment.searchMenuItem.collapseActionView();

    // Pull-to-refresh stays blocked while the fragment still holds non-blank search text.
    boolean blockRefreshForSearch = !ViewUtils2.isBlank(fragment.searchQuery);
    fragment.binding.swipeRefreshLayout.setAllowPullToRefresh(!blockRefreshForSearch);

    fragment.viewModel.refresh();
  }

  public ClearFiltersClickListener(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  public final UpdateEventsFragment fragment;
}
