/*
 * Submits every alert that filterAlerts() returns. The warning item is hidden and loading is shown
 * first. Then the view model's alertQueue is refilled and the view model reset. Its latch is armed
 * with the queue size, the head alert is sent, and a LoadCompletionTask is posted.
 */
package filters.alerts;

import android.view.View;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertReviewFragment;

import filters.model.Alert;
import pe.calnovan.AppUtils;
import pe.bratenix.AlertsViewModel;
import pe.bratenix.LoadCompletionTask;

import java.util.List;
import java.util.Queue;

public final class ReviewSubmitClickListener implements View.OnClickListener {
    public final ResidentAlertReviewFragment fragment;

    public ReviewSubmitClickListener(@NonNull final ResidentAlertReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.binding.warningItem.setVisibility(View.GONE);
        fragment.activity.showLoading();
        final AlertsViewModel viewModel = fragment.viewModel;
        final List<Alert> alerts=viewModel.filterAlerts();
        // A null or empty list sends nothing; by that point showLoading has already run.
        if (!AppUtils.isNullOrEmpty(alerts)) {
            final Queue<Alert> alertQueue=viewModel.alertQueue;
            //clear the alert Queue
            alertQueue.clear();
            alertQueue.addAll(alerts);

            viewModel.reset();
            viewModel.initLatch(viewModel.alertQueue.size());
            // peek() leaves the head in the queue, and only that one alert is sent from here.
            viewModel.sendAlert(viewModel.alertQueue.peek());
            viewModel.post(new LoadCompletionTask(viewModel));
        }
    }
}
