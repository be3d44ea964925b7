/*
 * Opens the alert review screen from the listing. A new ResidentAlertReviewFragment is given the
 * listing fragment as its target under RequestCodes.REVIEW_ALERTS, then shown through the
 * listing's activity.
 */
package filters.alerts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.ceandroid.ui.alerts.ResidentAlertReviewFragment;
import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

import pe.constants.RequestCodes;

public final class ListingAddClickListener implements View.OnClickListener {

    public final ResidentAlertsListingFragment fragment;

    public ListingAddClickListener(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final PccBaseActivity activity = fragment.activity;
        final Fragment reviewFragment = new ResidentAlertReviewFragment();
        // Set before showFragment, so the link back to the listing is in place when the review
        // fragment is added.
        reviewFragment.setTargetFragment(fragment, RequestCodes.REVIEW_ALERTS);
        activity.showFragment(reviewFragment);
    }
}
