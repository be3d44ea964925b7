/*
 * Filter callback that copies each filtered body location list into the view model. notesItems is
 * cleared and refilled, then the same list is posted to summaries for observers. Clearing first
 * keeps results from earlier filters from piling up.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

import java.util.List;

import pe.selection.SelectionController;
import pe.garlania.MedPassDetailViewModel;

public final class BodyLocationRefreshCallback implements SelectionController.ListFilterListener {
    public final MedPassBodyLocationFragment fragment;

    public BodyLocationRefreshCallback(MedPassBodyLocationFragment medPassBodyLocationFragment) {
        this.fragment = medPassBodyLocationFragment;
    }

    @Override
    public final void onFiltered(List list) {
        MedPassDetailViewModel viewModel = this.fragment.viewModel;
        viewModel.notesItems.clear();
        viewModel.notesItems.addAll(list);
        viewModel.summaries.setValue(list);
    }
}
