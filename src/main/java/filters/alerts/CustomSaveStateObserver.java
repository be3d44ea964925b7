/*
 * Reacts to the custom alert save result, which is published as a Boolean. On true it hides
 * loading, unregisters the title and stops progress. On false it hides loading and shows a warning
 * banner and an error dialog. It also puts the server's error detail on the question input and
 * reports RESULT_CANCELED. A null value matches neither branch and is ignored. hasServerErrors()
 * chooses both the banner title and whether the dialog gets a retry button.
 */
package filters.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.alerts.ResidentCustomAlertFragment;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionTextInputView;

import pe.fennonix.OrgApiModels;
import filters.api2.ApiError;
import androidx.lifecycle.Observer;
import filters.widget.dialog.AlertDialogBuilder;

public final class CustomSaveStateObserver implements Observer<Boolean> {

    public final ResidentCustomAlertFragment fragment;

    public CustomSaveStateObserver(@NonNull final ResidentCustomAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Boolean value) {
        if (Boolean.TRUE.equals(value)) {
            fragment.activity.hideLoading();
            fragment.unregisterTitle();
            fragment.showProgress(false);
        } else if (Boolean.FALSE.equals(value)) {
            fragment.activity.hideLoading();
            fragment.binding.warningBanner.setVisibility(View.VISIBLE);
            final String titleMsg;
            if(fragment.viewModel.hasServerErrors()){
                titleMsg=fragment.getResources().getString(R.string.alerts_error_handling_banner_validation);
            }else{
                titleMsg=fragment.getResources().getString(R.string.alerts_error_handling_banner_network);
            }
            fragment.binding.warningBanner.setWarningTitle(titleMsg);

            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.getContext());
            // The second argument is 0 here; ReviewSaveStateObserver passes a count derived from
            // its alerts instead.
            fragment.viewModel.buildErrorDialog(alertDialogBuilder,0);
            // Retry is offered only when there are no server errors, the same case that picked the
            // network banner. It re-runs the fab click through CustomAlertCancelDialogListener.
            if(!fragment.viewModel.hasServerErrors()){
                alertDialogBuilder.setPositiveButton(R.string.alerts_error_handling_dialog_action_retry,
                        new CustomAlertCancelDialogListener(fragment));
            }
            final Dialog alertDialog=alertDialogBuilder.create();
            // The dialog is added to the activity's dialogs list before it is shown.
            fragment.activity.dialogs.add(alertDialog);
            alertDialog.show();
            final QuestionTextInputView questionTextInputView=fragment.binding.headerBinding.textInputBinding.questionInput;
            // Reads the response stored under the Integer.MIN_VALUE key. Its detail is used only
            // when isClientError accepts it and its error is an ApiError; otherwise the input
            // receives the empty default.
            final OrgApiModels.CommunicationRequest.CommunicationResponse response=fragment.viewModel.responsesByCode.get(Integer.MIN_VALUE);
            String errorMessage="";
            if(fragment.viewModel.isClientError(response)
                    && response.error instanceof ApiError){
                final ApiError apiError=(ApiError)response.error;
                errorMessage=apiError.getDetail();
            }
            questionTextInputView.setError(errorMessage);
            // A failed save returns resultCode RESULT_CANCELED without any data
            fragment.returnResult(Activity.RESULT_CANCELED, null);
        }
    }
}
