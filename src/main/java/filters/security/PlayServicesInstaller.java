/*
 * Listens for the result of the security provider install and, when the failure is one the user
 * can fix, shows the Play services error dialog on the most recently registered activity.
 * getInstance lazily creates one shared listener and records the activity on every call. It must
 * therefore be called with a live activity before a failure is reported. A successful install does
 * nothing here.
 */
package filters.security;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.security.ProviderInstaller;

public class PlayServicesInstaller implements ProviderInstaller.ProviderInstallListener {
    /**
     * Static and set by each getInstance call, so it holds the latest activity.
     */
    public static Activity activity;
    public static PlayServicesInstaller instance;
    public boolean providerInstalled = false;

    @Override
    public void onProviderInstalled() {
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        int debugCode = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        // Errors the user cannot resolve show no dialog.
        if (GooglePlayServicesUtilLight.isUserRecoverableError(errorCode)) {
            Activity activity = PlayServicesInstaller.activity;
            DialogInterface.OnCancelListener cl = new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            };
            // When Play services may be in the middle of an update, the fixed code 18 is passed on
            // instead of the reported one, so the dialog is built from that code.
            if (GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(activity, errorCode))
                errorCode = 18;
            // 10001 is the request code that the dialog's resolution reports back to the activity;
            // the cancel listener does nothing.
            GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, errorCode, 10001, cl);
        }
    }

    public static PlayServicesInstaller getInstance(Activity activity) {
        if (instance == null) {
            instance = new PlayServicesInstaller();
        }
        // The latest activity is kept, so a failure dialog opens on a live screen.
        PlayServicesInstaller.activity = activity;
        return instance;
    }
}
