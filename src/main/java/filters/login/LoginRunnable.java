/*
 * Runnable that resumes the login flow by calling the activity's handleResult with a zero code and
 * two null arguments.
 */
package filters.login;

import com.norsatix.android.ui.login.PccLoginActivity;

/**
 * Runnable that continues the login flow
 */
public final class LoginRunnable implements Runnable {
    public final PccLoginActivity activity;

    public LoginRunnable(PccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handleResult(0, null, null);
    }
}
