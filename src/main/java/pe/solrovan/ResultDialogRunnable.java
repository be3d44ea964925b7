/*
 * Finishes a request for a fragment. It hides the activity's loading indicator, then calls
 * onResponseSuccess if AppUtils reports the response as successful. Otherwise it shows an error
 * dialog with the activity's message for that response and an OK button.
 */
package pe.solrovan;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import pe.network.BaseResponse;
import pe.calnovan.AppUtils;

public final class ResultDialogRunnable implements Runnable {
    public final CEBaseFragment fragment;
    public final BaseResponse response;

    public ResultDialogRunnable(CEBaseFragment fragment, BaseResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void run() {
        CEBaseFragment fragment = this.fragment;
        BaseResponse response = this.response;
        // The loading indicator is hidden first, on both outcomes.
        fragment.activity.hideLoading();
        if (AppUtils.isSuccessful(response)) {
            if (AppUtils.isSuccessful(response)) {
                fragment.onResponseSuccess();
            }
        } else {
            CEBaseActivity activity = fragment.activity;
            activity.showErrorDialog(activity.getErrorMessage(response), activity.getString(R.string.ok), null, null, null);
        }
    }
}
