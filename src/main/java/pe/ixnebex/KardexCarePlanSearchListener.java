/*
 * Feeds the search text to the kardex care plan adapter's filter on every change and on submit,
 * with no check against the previous query.
 */
package pe.ixnebex;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.resident.ResidentKardexCarePlanFragment;

public class KardexCarePlanSearchListener implements SearchView.OnQueryTextListener {

    public final ResidentKardexCarePlanFragment fragment;

    public KardexCarePlanSearchListener(ResidentKardexCarePlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        fragment.viewModel.adapter.filter(newText);

        // Returning true tells SearchView the query was handled, so it takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        fragment.viewModel.adapter.filter(query);

        return true;
    }
}
