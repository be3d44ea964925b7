/*
 * Click handler that opens the settings screen through the login activity, whichever view was
 * clicked.
 */
package filters.login;

import android.view.View;

import com.norsatix.android.ui.login.PccLoginActivity;

public final class SignInButtonListener implements View.OnClickListener {
    public final PccLoginActivity activity;

    public SignInButtonListener(PccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSettings();
    }
}
