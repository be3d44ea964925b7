/*
 * Reacts to the review save result, which is published as a Boolean. On true it hides loading and
 * stops progress, but unlike the custom alert observer it does not unregister the title. On false
 * it shows the warning item, an error dialog and the review cards, and reports RESULT_CANCELED. A
 * null value is ignored. hasServerErrors() picks both the warning title and whether a retry button
 * is added.
 */
package filters.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.alerts.ResidentAlertReviewFragment;

import androidx.lifecycle.Observer;
import filters.widget.dialog.AlertDialogBuilder;

public final class ReviewSaveStateObserver implements Observer<Boolean> {
    public final ResidentAlertReviewFragment fragment;

    public ReviewSaveStateObserver(@NonNull final ResidentAlertReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Boolean value) {
        if (Boolean.TRUE.equals(value)) {
            fragment.activity.hideLoading();
            fragment.showProgress(false);
        } else if (Boolean.FALSE.equals(value)) {
            fragment.activity.hideLoading();
            fragment.binding.warningItem.setVisibility(View.VISIBLE);
            final String titleMsg;
            if(fragment.viewModel.hasServerErrors()){
                titleMsg=fragment.getResources().getString(R.string.alerts_error_handling_banner_validation);
            }else{
                titleMsg=fragment.getResources().getString(R.string.alerts_error_handling_banner_network);
            }
            fragment.binding.warningItem.setWarningTitle(titleMsg);

            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.getContext());

            // The count passed is the alert count minus the number of stored responses. For
            // example, 5 alerts with 3 entries in responsesByCode passes 2, whereas
            // CustomSaveStateObserver always passes 0.
            fragment.viewModel.buildErrorDialog(alertDialogBuilder,fragment.viewModel.getAlertCount()- fragment.viewModel.responsesByCode.size());

            if(!fragment.viewModel.hasServerErrors()){
                alertDialogBuilder.setPositiveButton(R.string.alerts_error_handling_dialog_action_retry,
                        new ReviewRetryDialogListener(fragment));
            }

            final Dialog alertDialog=alertDialogBuilder.create();
            fragment.activity.dialogs.add(alertDialog);
            alertDialog.show();
            fragment.showReviewCards();
            // A failed save returns resultCode RESULT_CANCELED without any data
            fragment.returnResult(Activity.RESULT_CANCELED, null);
        }
    }
}
