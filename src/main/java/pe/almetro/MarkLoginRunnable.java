/*
 * Marks the "login" step as true in the activity's orgLoadState; the login session dialog uses
 * this as its first action.
 */
package pe.almetro;

import com.norsatix.ceandroid.ui.login.LoginActivity;

public final class MarkLoginRunnable implements Runnable {
    public final LoginActivity loginActivity;

    public MarkLoginRunnable(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void run() {
        this.loginActivity.orgLoadState.put("login", Boolean.TRUE);
    }
}
