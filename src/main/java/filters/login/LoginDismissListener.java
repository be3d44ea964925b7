/*
 * Dismiss handler that calls the login activity's onSafetyNetUnavailable whenever the dialog it is
 * attached to closes, however it was closed.
 */
package filters.login;

import android.content.DialogInterface;

import com.norsatix.android.ui.login.PccLoginActivity;

public final class LoginDismissListener implements DialogInterface.OnDismissListener {
    public final PccLoginActivity activity;

    public LoginDismissListener(PccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onSafetyNetUnavailable();
    }
}
