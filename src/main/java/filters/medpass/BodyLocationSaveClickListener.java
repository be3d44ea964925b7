/*
 * Save handler for the body-location screen that publishes the supplementary items as the orders
 * value, stores the selected body sites in UPDATE mode, and then navigates back.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

import pe.garlania.MedPassDetailViewModel;

public final class BodyLocationSaveClickListener implements View.OnClickListener {
    public final MedPassBodyLocationFragment fragment;

    public BodyLocationSaveClickListener(MedPassBodyLocationFragment medPassBodyLocationFragment) {
        this.fragment = medPassBodyLocationFragment;
    }

    @Override
    public final void onClick(View view) {
        MedPassBodyLocationFragment medPassBodyLocationFragment = this.fragment;
        MedPassDetailViewModel viewModel = medPassBodyLocationFragment.viewModel;
        viewModel.orders.setValue(viewModel.supplementaryItems);
        // equals is called on mode itself, so mode must be non-null; in other modes nothing is
        // stored and only the orders value changes.
        if (medPassBodyLocationFragment.mode.equals(MedPassDetailViewModel.LoadMode.UPDATE)) {
            medPassBodyLocationFragment.documentationItem.getOrCreateTaskResult().setBodySites(medPassBodyLocationFragment.viewModel.selectedItems);
            // The record is stored after setBodySites, so the saved item already carries the new
            // sites, under the item's own key.
            medPassBodyLocationFragment.bodyLocationViewModel.putOrderRecord(medPassBodyLocationFragment.documentationItem.getKey(), medPassBodyLocationFragment.documentationItem);
        }
        medPassBodyLocationFragment.activity.onBackPressed();
    }
}
