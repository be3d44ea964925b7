/*
 * Aborts the login in progress, then queues an error dialog with the given message on the UI
 * thread.
 */
package pe.almetro;

import android.text.TextUtils;

import com.norsatix.ceandroid.ui.login.LoginActivity;

import pe.view.ViewUtils2;

public final class DismissThenShowErrorRunnable implements Runnable {
    public final LoginActivity loginActivity;
    public final String errorMessage;

    public DismissThenShowErrorRunnable(LoginActivity loginActivity, String errorMessage) {
        this.loginActivity = loginActivity;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.loginActivity;
        String errorMessage = this.errorMessage;
        loginActivity.abortLogin();
        // A null or empty message only aborts the login, and no dialog is queued.
        if (!TextUtils.isEmpty(errorMessage)) {
            ViewUtils2.runOnUiThread(new ShowLoginErrorDialogRunnable(loginActivity, errorMessage));
        }
    }
}
