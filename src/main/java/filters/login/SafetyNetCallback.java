/*
 * Forwards a result code through ViewUtils2.runOnUiThread as a SafetyNetResultRunnable that
 * carries the activity and the dialog to show.
 */
package filters.login;

import android.app.Dialog;

import com.norsatix.android.ui.login.PccLoginActivity;

import pe.view.ViewUtils2;

public final class SafetyNetCallback {
    public final PccLoginActivity activity;
    public final Dialog dialog;

    public SafetyNetCallback(PccLoginActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void handleResult(final int result) {
        ViewUtils2.runOnUiThread(new SafetyNetResultRunnable(activity, result, dialog));
    }
}
