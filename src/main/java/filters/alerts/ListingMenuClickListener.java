/*
 * Menu handler that opens the custom alert editor. It first asks for confirmation when the view
 * model's alert count is nonzero, and it always reports the click as consumed.
 */
package filters.alerts;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

public final class ListingMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final ResidentAlertsListingFragment fragment;

    public ListingMenuClickListener(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        final ResidentAlertsListingFragment fragment=this.fragment;
        // With a nonzero count, the dialog pairs two handlers. ListingDiscardDialogListener opens
        // the editor and deselects alerts. ListingDialogCancelListener only unregisters the title
        // registered here. With a count of zero, the editor opens directly and nothing is
        // deselected.
        if (fragment.viewModel.getAlertCount() != 0) {
            fragment.registerTitle(fragment.getString(R.string.alerts_listing_dischard_change_dialog_message));
            fragment.showDialogForThis(new ListingDiscardDialogListener(fragment),
                    new ListingDialogCancelListener(fragment),
                    fragment.getString(R.string.alerts_listing_dischard_change_dialog_title),
                    fragment.getString(R.string.alerts_listing_dischard_change_dialog_discard),
                    fragment.getString(R.string.cancel)
            );
        } else {
            fragment.openCustomAlertEditor();
        }
        return true;
    }
}
