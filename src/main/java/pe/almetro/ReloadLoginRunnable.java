/*
 * Runnable that opens the change-password screen on the login activity; ShowSessionDialogRunnable
 * passes it as the dialog's first action.
 */
package pe.almetro;

import com.norsatix.ceandroid.ui.login.LoginActivity;

public final class ReloadLoginRunnable implements Runnable {
    public final LoginActivity loginActivity;

    public ReloadLoginRunnable(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.loginActivity;
        int i = LoginActivity.defaultCode;
        loginActivity.openChangePassword();
    }
}
