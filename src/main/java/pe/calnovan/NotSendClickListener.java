/*
 * Dialog button handler that tells App Center Crashes the user declined, passing code 1 so the
 * pending report isn't sent.
 */
package pe.calnovan;

import android.content.DialogInterface;

import com.microsoft.appcenter.crashes.Crashes;

public final class NotSendClickListener implements DialogInterface.OnClickListener {
    public final static NotSendClickListener INSTANCE = new NotSendClickListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Crashes.notifyUserConfirmation(1);
    }
}
