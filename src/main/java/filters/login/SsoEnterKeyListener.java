/*
 * Key handler that triggers organization sign-in on Enter or the D-pad center key.
 */
package filters.login;

import android.view.KeyEvent;
import android.view.View;

import com.norsatix.android.ui.login.PccLoginSsoActivity;

public final class SsoEnterKeyListener implements View.OnKeyListener {
    public final PccLoginSsoActivity activity;
    
    public SsoEnterKeyListener(PccLoginSsoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on key-down keeps one press from signing in twice, since key-up returns
        // false; matching keys are consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean enterDown = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
            if (enterDown) {
                activity.onOrganizationSignIn();
                return true;
            }
        }
        return false;
    }
}
