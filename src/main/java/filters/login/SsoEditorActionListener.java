/*
 * Keyboard action handler for the organization sign-in form: the Done action triggers
 * onOrganizationSignIn and is consumed.
 */
package filters.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norsatix.android.ui.login.PccLoginSsoActivity;

public final class SsoEditorActionListener implements TextView.OnEditorActionListener {
    public final PccLoginSsoActivity activity;

    public SsoEditorActionListener(PccLoginSsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other IME actions return false so the editor handles them as usual.
        boolean enterDown = actionId == EditorInfo.IME_ACTION_DONE;
        if (enterDown) {
            activity.onOrganizationSignIn();
            return true;
        }
        return false;
    }
}
