package pe.ixnebex;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import pe.calsatia.CalsaTiaViewModel;

/**
 * Search listener for the to-do tab that stores a query in the shared CalsaTiaViewModel and
 * refreshes its items only when the text really changed.
 */
public class TodoSearchListener implements SearchView.OnQueryTextListener {

    public final CalsaTiaTodoFragment fragment;

    public TodoSearchListener(CalsaTiaTodoFragment fragment) {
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

        // On submit the query also becomes the fragment's titleText, then it is applied exactly as
        // typed text would be.
        fragment.titleText = query;
        onQueryTextChange(query);

        return true;
    }
}
