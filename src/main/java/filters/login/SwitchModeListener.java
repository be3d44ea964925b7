/*
 * Click handler that hides the soft keyboard and then shows the login history list on the login
 * activity.
 */
package filters.login;

import android.view.View;

import com.norsatix.android.ui.login.PccLoginActivity;

public final class SwitchModeListener implements View.OnClickListener {
    public final PccLoginActivity activity;

    public SwitchModeListener(PccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.showLoginHistory(true);
    }
}
