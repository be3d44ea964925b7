/*
 * Stores a result code in the secured preferences, hides the loading indicator, and then either
 * shows the given dialog or goes straight on to onSafetyNetUnavailable.
 */
package filters.login;

import android.app.Dialog;

import com.norsatix.android.ui.login.PccLoginActivity;

public final class SafetyNetResultRunnable implements Runnable {
    public final PccLoginActivity activity;
    public final int result;
    public final Dialog dialog;

    public SafetyNetResultRunnable(PccLoginActivity activity, int result, Dialog dialog) {
        this.activity = activity;
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        SecuredPreferences preferences = SecuredPreferences.getInstance(activity);
        preferences.putInt("pref_key_safetynet_result", result);
        preferences.editor.apply();

        activity.hideLoading();

        // Only a result of exactly 1 skips the dialog; any other value, 0 included, shows it.
        if (result != 1) {
            dialog.show();
        } else {
            activity.onSafetyNetUnavailable();
        }
    }
}
