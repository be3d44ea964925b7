/*
 * On a dialog button click, asks ActivityManager to wipe this app's user data and then ends the
 * app's own process.
 */
package filters.security;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

public final class ClearDataClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public ClearDataClickListener(Activity activity) { this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
        // Runs only after the wipe has been requested, so the process ends rather than carrying on
        // with the state it had in memory.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
