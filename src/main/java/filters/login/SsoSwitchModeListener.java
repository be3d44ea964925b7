/*
 * Click handler that hides the soft keyboard and then shows the login history list on the SSO
 * activity.
 */
package filters.login;

import android.view.View;

import com.norsatix.android.ui.login.PccLoginSsoActivity;

public final class SsoSwitchModeListener implements View.OnClickListener {
    public final PccLoginSsoActivity activity;

    public SsoSwitchModeListener(PccLoginSsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.showLoginHistory(true);
    }
}
