/*
 * Receives the output of the selection controller's filtering and publishes it. The limit is set
 * to 2 before resultLists is updated, so observers of that list already read the new limit.
 */
package filters.residents;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import java.util.List;

import pe.selection.SelectionController;

public final class FilterResultListener implements SelectionController.ListFilterListener {

    public final ResidentsFragment fragment;

    @Override
    public final void onFiltered(List result) {
        ResidentsFragment fragment = this.fragment;
        {
            fragment.viewModel.limit = 2;
            fragment.viewModel.resultLists.setValue( result);
        }
    }

    public FilterResultListener(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
