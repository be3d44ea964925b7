/*
 * Click listener that shows loading and fetches strikeout reasons for the review screen. It then
 * watches them with a ReviewStrikeoutObserver, which hides the loading indicator and opens the
 * reasons screen.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;

import pe.w5.AppDynamicsTracker;
import filters.api.StrikeoutReasons.StrikeoutReasonsRequest;
import pe.garlania.MedPassPreviewViewModel;

public final class ReviewStrikeoutClickListener implements View.OnClickListener {
    public final MedPassReviewDocumentedFragment reviewFragment;

    public ReviewStrikeoutClickListener(MedPassReviewDocumentedFragment reviewFragment) {
        this.reviewFragment = reviewFragment;
    }

    @Override
    public void onClick(View v) {
        reviewFragment.activity.showLoading();
        MedPassPreviewViewModel viewModel = reviewFragment.viewModel;
        // Only a click made while strikeoutReasons is still null creates the live data, starts the
        // timer and sends the request tagged with the cancelable's active id. Later clicks reuse
        // the existing live data.
        if (viewModel.strikeoutReasons == null) {
            viewModel.strikeoutReasons = new pe.lifecycle.LiveData2<>();
            AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.serviceTaskStrikeoutReasons);
            new StrikeoutReasonsRequest()
                    .withTag(viewModel.getCancelable().activeId).send();
        }
        viewModel.strikeoutReasons.observe(reviewFragment.getViewLifecycleOwner(),
                new ReviewStrikeoutObserver(reviewFragment));
    }
}
