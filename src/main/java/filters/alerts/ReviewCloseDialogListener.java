/*
 * Dialog button handler for the review discard prompt, passed second by
 * ReviewDiscardClickListener. It only unregisters the title registered there and leaves the result
 * and the screen as they are.
 */
package filters.alerts;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertReviewFragment;

public final class ReviewCloseDialogListener implements DialogInterface.OnClickListener {
    public final ResidentAlertReviewFragment fragment;

    public ReviewCloseDialogListener(@NonNull final ResidentAlertReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        fragment.unregisterTitle();
    }
}
