/*
 * Back button handler on the review screen that unregisters the fragment's title before navigating
 * back; it sets no result itself.
 */
package filters.alerts;

import android.view.View;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertReviewFragment;

public final class ReviewBackClickListener implements View.OnClickListener {
    public final ResidentAlertReviewFragment fragment;

    public ReviewBackClickListener(@NonNull final ResidentAlertReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.unregisterTitle();
        fragment.activity.onBackPressed();
    }
}
