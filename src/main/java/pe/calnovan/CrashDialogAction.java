/*
 * Shows a three-button dialog asking whether to send a crash report and hands the choice to App
 * Center Crashes through the shared listeners, which pass codes 0 (send), 1 (don't send) and 2
 * (always send). Only a weak reference to the activity is held, so the dialog depends on the
 * activity still being reachable.
 */
package pe.calnovan;

import android.app.Activity;

import com.microsoft.appcenter.crashes.Crashes;
import com.norsatix.ceandroid.R;

import java.lang.ref.WeakReference;

import pe.crash.CrashAction;
import filters.widget.dialog.AlertDialogBuilder;

public class CrashDialogAction extends CrashAction {
    /**
     * Weak so this action doesn't keep the activity alive; once the activity is collected, get()
     * returns null and the else branch runs.
     */
    public WeakReference<Activity> activityRef;

    public CrashDialogAction(Activity activity) {
        super();
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public boolean showCrashDialog() {
        Activity activity = (Activity)this.activityRef.get();
        if (activity != null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(R.string.crash_confirmation_dialog_title);
            builder.setMessage(R.string.crash_confirmation_dialog_message);
            builder.setPositiveButton(R.string.crash_confirmation_dialog_send_button, SendClickListener.INSTANCE);
            builder.setNegativeButton(R.string.crash_confirmation_dialog_not_send_button, NotSendClickListener.INSTANCE);
            builder.setNeutralButton(R.string.crash_confirmation_dialog_always_send_button, AlwaysSendClickListener.INSTANCE);
            // The user's answer arrives later through the listeners, so returning true only means
            // the dialog was shown, not that a choice was made.
            builder.create().show();
            return true;
        } else {
            // No activity left to host the dialog: don't send the report.
            Crashes.notifyUserConfirmation(1);
            return false;
        }
    }
}
