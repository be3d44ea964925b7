/*
 * Keeps the view model's accountId in step with the observed question response, then has the
 * fragment recompute its floating action button state.
 */
package filters.alerts;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentCustomAlertFragment;

import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;

public final class CustomAlertDetailObserver implements Observer<QuestionResponse> {
    public final ResidentCustomAlertFragment fragment;

    public CustomAlertDetailObserver(@NonNull final ResidentCustomAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final QuestionResponse response) {
        if(response != null) {
            fragment.viewModel.accountId=response.getValueString();
        }else{
            // A null response stores an empty string rather than null.
            fragment.viewModel.accountId="";
        }
        // Runs after the assignment in both branches, so the recomputed state sees the new
        // accountId.
        fragment.updateFabState();
    }
}
