package pe.calnovan;

import android.content.DialogInterface;

import com.microsoft.appcenter.crashes.Crashes;

/**
 * Dialog button handler that tells App Center Crashes to send the pending crash report, passing
 * confirmation code 0.
 */
public final class SendClickListener implements DialogInterface.OnClickListener {
    public final static SendClickListener INSTANCE = new SendClickListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Crashes.notifyUserConfirmation(0);
    }
}
