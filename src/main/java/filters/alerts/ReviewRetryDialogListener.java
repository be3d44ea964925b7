/*
 * Retry button for the review save failure dialog, which re-runs the review fragment's
 * fabClickListener with a null View. ReviewSaveStateObserver adds it only when there are no server
 * errors.
 */
package filters.alerts;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertReviewFragment;

public final class ReviewRetryDialogListener implements DialogInterface.OnClickListener {
    public final ResidentAlertReviewFragment fragment;

    public ReviewRetryDialogListener(@NonNull final ResidentAlertReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        fragment.fabClickListener.onClick(null);
    }
}
