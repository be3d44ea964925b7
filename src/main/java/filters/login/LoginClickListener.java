/*
 * Click handler that asks the login activity to attempt a login, whichever view was clicked.
 */
package filters.login;

import android.view.View;

import com.norsatix.android.ui.login.PccLoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final PccLoginActivity activity;

    public LoginClickListener(PccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attemptLogin();
    }
}
