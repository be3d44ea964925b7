/*
 * Builds and shows the app-update alert on a LoginActivity. The constructor flag picks one of two
 * forms. A required update offers an update button, plus a "not now" button that finishes the
 * activity. An optional update offers a download button and gives "not now" no listener. Either
 * way the dialog is made non-cancelable before it is shown.
 */
package pe.almetro;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import pe.view.ViewUtils2;

public final class AppUpdateDialogRunnable implements Runnable {
    public final LoginActivity loginActivity;
    public final boolean updateOptional;

    public AppUpdateDialogRunnable(LoginActivity loginActivity, boolean updateOptional) {
        this.loginActivity = loginActivity;
        this.updateOptional = updateOptional;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.loginActivity;
        DialogInterface.OnClickListener positiveListener;
        FinishActivityClickListener finishActivityClickListener;
        String positiveText;
        String message;
        String title;
        if (!this.updateOptional) {
            title = loginActivity.getString(R.string.app_update_required_title);
            message = loginActivity.getString(R.string.app_update_required_msg);
            positiveText = loginActivity.getString(R.string.app_update_dialog_update);
            positiveListener = new UpdateAppClickListener(loginActivity);
            finishActivityClickListener = new FinishActivityClickListener(loginActivity);
        } else {
            title = loginActivity.getString(R.string.app_update_available_title);
            message = loginActivity.getString(R.string.app_update_available_msg);
            positiveText = loginActivity.getString(R.string.app_update_dialog_download);
            positiveListener = new DownloadUpdateClickListener(loginActivity);
            // No negative listener is passed, so "not now" runs none of this code's listeners for
            // an optional update.
            finishActivityClickListener = null;
        }
        // If either the title or the message resolves to an empty string, no dialog is shown at
        // all, in both forms.
        if (ViewUtils2.isNotEmpty(title) && ViewUtils2.isNotEmpty(message)) {
            AlertDialog updateDialog = loginActivity.showAlertDialog(loginActivity, title, message, positiveText, loginActivity.getString(R.string.app_update_dialog_not_now), positiveListener, finishActivityClickListener);
            // Non-cancelable, so back or an outside tap does not close it; only the buttons do.
            updateDialog.setCancelable(false);
            updateDialog.show();
        }
    }
}
