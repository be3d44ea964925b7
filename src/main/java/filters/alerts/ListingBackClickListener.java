/*
 * Handles back on the listing. It first records RESULT_CANCELED, then either asks for confirmation
 * when the view model's alert count is nonzero or navigates back at once.
 */
package filters.alerts;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

public final class ListingBackClickListener implements View.OnClickListener {
    public final ResidentAlertsListingFragment fragment;

    public ListingBackClickListener(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Back returns resultCode RESULT_CANCELED without any data
        fragment.returnResult(Activity.RESULT_CANCELED, null);
        // With a nonzero count, a dialog offers two handlers. ListingCloseDialogListener replaces
        // the result with RESULT_OK and goes back. ListingCloseDialogCancelListener only
        // unregisters the title registered here.
        if (fragment.viewModel.getAlertCount() != 0) {
            fragment.registerTitle(fragment.getString(R.string.alerts_listing_dischard_change_dialog_message));
            fragment.showDialogForThis(new ListingCloseDialogListener(fragment),
                    new ListingCloseDialogCancelListener(fragment),
                    fragment.getString(R.string.alerts_listing_dischard_change_dialog_title),
                    fragment.getString(R.string.alerts_listing_dischard_change_dialog_discard),
                    fragment.getString(R.string.cancel)
            );
        } else {
            fragment.activity.onBackPressed();
        }
    }
}
