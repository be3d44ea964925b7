/*
 * Asks for confirmation before discarding on the review screen. It registers the discard-change
 * message as title, then opens a dialog whose two listeners either set RESULT_OK or unregister
 * that title.
 */
package filters.alerts;

import android.view.View;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.alerts.ResidentAlertReviewFragment;

public final class ReviewDiscardClickListener implements View.OnClickListener {
    public final ResidentAlertReviewFragment fragment;

    public ReviewDiscardClickListener(@NonNull final ResidentAlertReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.registerTitle(fragment.getString(R.string.alerts_listing_dischard_change_dialog_message));
        // ReviewDialogCancelListener takes the first listener slot and ReviewCloseDialogListener
        // the second. These are the slots where the listing passes ListingCloseDialogListener and
        // ListingCloseDialogCancelListener.
        fragment.showDialogForThis(new ReviewDialogCancelListener(fragment), new ReviewCloseDialogListener(fragment),
                fragment.getString(R.string.alerts_listing_dischard_change_dialog_title),
                fragment.getString(R.string.alerts_listing_dischard_change_dialog_discard),
                fragment.getString(R.string.cancel)
        );
    }
}
