/*
 * Clears the PRN search: both stored queries are reset, and the unfiltered items are shown.
 */
package pe.ixnebex;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import pe.view.ViewUtils2;

public final class PrnSearchClearListener implements View.OnClickListener {
    public final CalsaTiaPrnFragment fragment;

    public PrnSearchClearListener(CalsaTiaPrnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewModel.searchQuery = "";
        fragment.pendingQuery = "";
        // The lists are rebuilt from the full item list, since the query is now cleared.
        fragment.viewModel.updateLists(fragment.viewModel.items);
        ((SearchView) fragment.searchMenuItem.getActionView()).setQuery(fragment.viewModel.searchQuery, false);
        // Pull-to-refresh follows fragment.pendingQuery, a different field from the view model's
        // query.
        fragment.binding.refreshLayout.setAllowPullToRefresh(!ViewUtils2.isNotEmpty(fragment.pendingQuery));
    }
}
