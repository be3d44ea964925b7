/*
 * Dialog button handler that tells App Center Crashes the user chose to always send crash reports,
 * passing confirmation code 2.
 */
package pe.calnovan;

import android.content.DialogInterface;

import com.microsoft.appcenter.crashes.Crashes;

public final class AlwaysSendClickListener implements DialogInterface.OnClickListener {
    public final static AlwaysSendClickListener INSTANCE = new AlwaysSendClickListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Crashes.notifyUserConfirmation(2);
    }
}
