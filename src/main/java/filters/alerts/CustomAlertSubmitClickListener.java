/*
 * Sends one custom alert when the view model reports one is ready. It clears the warning banner
 * and the input error, then shows loading. It resets the view model and arms its latch for a
 * single request. It sends a communication request built from the patient id, accountId and
 * current time, and finally posts a LoadCompletionTask.
 */
package filters.alerts;

import android.view.View;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentCustomAlertFragment;

import filters.model.AlertRequest;
import pe.fennonix.OrgApiModels;
import pe.bratenix.AlertsViewModel;
import pe.bratenix.LoadCompletionTask;

public final class CustomAlertSubmitClickListener implements View.OnClickListener {
    public final ResidentCustomAlertFragment fragment;

    public CustomAlertSubmitClickListener(@NonNull final ResidentCustomAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // When shouldSendAlert() is false the click does nothing, not even show loading.
        if (fragment.viewModel.shouldSendAlert()) {
            fragment.binding.warningBanner.setVisibility(View.GONE);
            fragment.binding.headerBinding.textInputBinding.questionInput.setError(null);
            fragment.activity.showLoading();
            final AlertsViewModel viewModel = fragment.viewModel;
            if (viewModel.shouldSendAlert()) {
                viewModel.reset();
                // A count of one matches the single request sent below; ReviewSubmitClickListener
                // instead arms the latch with one count per queued alert.
                viewModel.initLatch(1);
                // The request is tied to the view model's current cancelable id before it is sent.
                new OrgApiModels.CommunicationRequest(new AlertRequest(viewModel.patient.getPatientId(), viewModel.accountId, viewModel.getCurrentDateTime()))
                        .withContext(viewModel.getCancelable().activeId)
                        .send();
                viewModel.post(new LoadCompletionTask(viewModel));
            }
        }
    }
}
