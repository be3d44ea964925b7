/*
 * Runnable that only calls abortLogin on the login activity; both session dialogs pass it as their
 * second action.
 */
package pe.almetro;

import com.norsatix.ceandroid.ui.login.LoginActivity;

public final class HideProgressRunnable implements Runnable {
    public final LoginActivity loginActivity;

    public HideProgressRunnable(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.loginActivity;
        int i = LoginActivity.defaultCode;
        loginActivity.abortLogin();
    }
}
