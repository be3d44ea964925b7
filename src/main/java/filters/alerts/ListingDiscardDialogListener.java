/*
 * Dialog button handler for the menu's confirmation. It opens the custom alert editor, then clears
 * the selected flag on every alert that the view model's filterAlerts() returns.
 */
package filters.alerts;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

import filters.model.Alert;

import java.util.List;

public final class ListingDiscardDialogListener implements DialogInterface.OnClickListener {
    public final ResidentAlertsListingFragment fragment;

    public ListingDiscardDialogListener(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        fragment.openCustomAlertEditor();
        //deselect the alerts
        final List<Alert> alerts=fragment.viewModel.filterAlerts();
        // Only alerts in that returned list change; an empty list changes nothing.
        for(final Alert alert:alerts){
            alert.selected = false;
        }
    }
}
