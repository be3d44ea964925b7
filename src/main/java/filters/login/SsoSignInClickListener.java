/*
 * Click handler that starts organization sign-in on the SSO activity, the same call that the Enter
 * key and the Done action make.
 */
package filters.login;

import android.view.View;

import com.norsatix.android.ui.login.PccLoginSsoActivity;

public final class SsoSignInClickListener implements View.OnClickListener {
    public final PccLoginSsoActivity activity;

    public SsoSignInClickListener(PccLoginSsoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onOrganizationSignIn();
    }
}
