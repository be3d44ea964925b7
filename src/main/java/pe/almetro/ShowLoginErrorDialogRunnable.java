/*
 * Shows an alert with the login error title, the given message and one OK button, with no listener
 * and no second button. The dismiss and failure runnables queue it on the UI thread.
 */
package pe.almetro;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.login.LoginActivity;

public final class ShowLoginErrorDialogRunnable implements Runnable {
    public final LoginActivity loginActivity;
    public final String errorMessage;

    public ShowLoginErrorDialogRunnable(LoginActivity loginActivity, String errorMessage) {
        this.loginActivity = loginActivity;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.loginActivity;
        String errorMessage = this.errorMessage;
        loginActivity.showAlertDialog(loginActivity, loginActivity.getString(R.string.login_error_title), errorMessage, loginActivity.getString(R.string.ok), null, null, null).show();
    }
}
