/*
 * Search listener for the PRN tab that stores a query in the shared CalsaTiaViewModel and
 * refreshes its items only when the text really changed.
 */
package pe.ixnebex;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import pe.calsatia.CalsaTiaViewModel;

public class PrnSearchListener implements SearchView.OnQueryTextListener {

    public final CalsaTiaPrnFragment fragment;

    public PrnSearchListener(CalsaTiaPrnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        String currentQuery = fragment.viewModel.searchQuery;
        // The check ignores case and treats null as empty: for example, "Asp" to "asp" or null to
        // "" causes no refresh.
        if (!(currentQuery == null ? "" : currentQuery).equalsIgnoreCase(newText != null ? newText : "")) {
            CalsaTiaViewModel viewModel = fragment.viewModel;
            viewModel.searchQuery = newText;
            viewModel.refreshItems();
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // On submit the query is also kept as pendingQuery, then applied exactly as typed text
        // would be.
        fragment.pendingQuery = query;
        onQueryTextChange(query);

        return true;
    }
}
