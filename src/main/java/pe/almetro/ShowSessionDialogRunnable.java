/*
 * Shows the session-message dialog on the login activity. Its first action opens change password
 * through ReloadLoginRunnable, and its second aborts the login.
 */
package pe.almetro;

import android.app.Dialog;

import com.norsatix.ceandroid.ui.login.LoginActivity;

import pe.view.ViewUtils2;

public final class ShowSessionDialogRunnable implements Runnable {
    public final LoginActivity loginActivity;

    public ShowSessionDialogRunnable(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.loginActivity;
        ReloadLoginRunnable reloadLoginRunnable = new ReloadLoginRunnable(loginActivity);
        HideProgressRunnable hideProgressRunnable = new HideProgressRunnable(loginActivity);
        Dialog sessionDialog = ViewUtils2.createSessionDialog(loginActivity, loginActivity.session.getSessionMessage(), reloadLoginRunnable, hideProgressRunnable);
        // A null dialog shows nothing; a shown dialog is tracked in the activity's dialogs list.
        if (sessionDialog != null) {
            loginActivity.dialogs.add(sessionDialog);
            sessionDialog.show();
        }
    }
}
