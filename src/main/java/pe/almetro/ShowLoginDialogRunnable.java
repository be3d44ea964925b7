/*
 * Shows the session-message dialog on the login activity, with MarkLoginRunnable as its first
 * action and HideProgressRunnable as its second.
 */
package pe.almetro;

import android.app.Dialog;

import com.norsatix.ceandroid.ui.login.LoginActivity;

import pe.view.ViewUtils2;

public final class ShowLoginDialogRunnable implements Runnable {
    public final LoginActivity loginActivity;

    public ShowLoginDialogRunnable(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.loginActivity;
        MarkLoginRunnable markLoginRunnable = new MarkLoginRunnable(loginActivity);
        HideProgressRunnable hideProgressRunnable = new HideProgressRunnable(loginActivity);
        Dialog sessionDialog = ViewUtils2.createSessionDialog(loginActivity, loginActivity.session.getSessionMessage(), markLoginRunnable, hideProgressRunnable);
        // A null dialog shows nothing; a shown dialog is also added to the activity's dialogs
        // list.
        if (sessionDialog != null) {
            loginActivity.dialogs.add(sessionDialog);
            sessionDialog.show();
        }
    }
}
