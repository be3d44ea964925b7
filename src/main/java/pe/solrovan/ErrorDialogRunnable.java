/*
 * Posted task that hides the activity's loading indicator and then reports the outcome of a
 * service response. It picks one of three paths. An unauthorized result only stops the fragment's
 * loading. A result carrying an ApiError shows a dialog with the error detail. Any other result
 * shows a long toast with the activity's message or the generic error string.
 */
package pe.solrovan;

import pe.view.ViewUtils2;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import filters.api2.ApiError;
import pe.network.BaseResponse;
import pe.calnovan.AppUtils;

public final class ErrorDialogRunnable implements Runnable {
    public final CEBaseFragment fragment;
    public final BaseResponse result;

    public ErrorDialogRunnable(CEBaseFragment fragment, BaseResponse result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void run() {
        CEBaseFragment fragment = this.fragment;
        BaseResponse result = this.result;
        fragment.activity.hideLoading();

        // The cast throws ClassCastException if the result's error is some other type. A null
        // error passes, and unless the result is unauthorized it leads to the toast branch.
        ApiError error = (ApiError) result.error;
        if (AppUtils.isUnauthorized(result)) {
            if (AppUtils.isUnauthorized(result)) {
                fragment.stopLoading();
            }
        }

        else if (error != null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.getContext(),
                    R.style.MaterialDialogStyle);
            builder.setTitle(R.string.service_documentation_error_dialog_title);
            String detail = error.getDetail();
            // Message and cancelable flag are set on the builder
            builder.setMessage(detail);
            // Back presses and outside taps do not close this dialog; the positive button does.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.service_documentation_error_dialog_ok, DismissOnClickListener.INSTANCE);

            builder.create().show();
        }

        else {
            CEBaseActivity activity = fragment.activity;
            // The activity's own message is used only when it is not blank. Otherwise the
            // generic error string is shown.
            String message = ViewUtils2.isNotBlank(activity.getErrorMessage(result)) ? activity.getErrorMessage(result) : activity.getString(R.string.error_general);
            activity.showToast(message, Toast.LENGTH_LONG);
        }
    }
}
