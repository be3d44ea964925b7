/*
 * Dialog button handler for the review discard prompt, passed first by ReviewDiscardClickListener.
 * It only sets the result; it neither navigates back nor unregisters the title.
 */
package filters.alerts;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertReviewFragment;

public final class ReviewDialogCancelListener implements DialogInterface.OnClickListener {
    public final ResidentAlertReviewFragment fragment;

    public ReviewDialogCancelListener(@NonNull final ResidentAlertReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Discarding returns resultCode RESULT_OK without any data
        fragment.returnResult(Activity.RESULT_OK, null);
    }
}
