/*
 * Click listener that resets the to-do search: it clears the query and the title, rebuilds the
 * lists from all items, and empties the search view. Pull to refresh comes back on because the
 * title is now empty.
 */
package pe.ixnebex;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import pe.view.ViewUtils2;

/**
 * Clears the to-do search and shows the full list again.
 */
public final class TodoSearchCloseListener implements View.OnClickListener {
    public final CalsaTiaTodoFragment fragment;

    public TodoSearchCloseListener(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewModel.searchQuery = "";
        fragment.titleText = "";
        fragment.viewModel.updateLists(fragment.viewModel.items);
        ((SearchView) fragment.searchMenuItem.getActionView()).setQuery(fragment.viewModel.searchQuery, false);
        fragment.binding.swipeRefreshLayout.setAllowPullToRefresh(!ViewUtils2.isNotEmpty(fragment.titleText));
    }
}
