/*
 * Keyboard action handler for the login form: the Done action starts a login attempt and is
 * consumed.
 */
package filters.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norsatix.android.ui.login.PccLoginActivity;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final PccLoginActivity activity;

    public LoginEditorActionListener(PccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE matches; other actions return false so the editor's default
        // handling still runs.
        boolean enterDown = actionId == EditorInfo.IME_ACTION_DONE;
        if (enterDown) {
            activity.attemptLogin();
            return true;
        }
        return false;
    }
}
