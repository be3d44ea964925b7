/*
 * Key handler that starts a login attempt on the login activity when Enter or the D-pad center key
 * is pressed.
 */
package filters.login;

import android.view.KeyEvent;
import android.view.View;

import com.norsatix.android.ui.login.PccLoginActivity;

/**
 * Listener for enter key press
 */
public final class EnterKeyListener implements View.OnKeyListener {
    public final PccLoginActivity activity;
    
    public EnterKeyListener(PccLoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down counts, so one press makes one attempt; matching keys are consumed, and
        // everything else returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean enterDown = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
            if (enterDown) {
                activity.attemptLogin();
                return true;
            }
        }
        return false;
    }
}
