/*
 * Sends the user to this app's store listing without closing the login screen.
 */
package pe.almetro;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.norsatix.ceandroid.ui.login.LoginActivity;

/** "Download" of the optional-update dialog: opens the app's store page; the login screen stays. */
public final class DownloadUpdateClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity loginActivity;

    public DownloadUpdateClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The market URI names this package, so the store opens the details page for the installed
        // app; if no activity can handle the intent, startActivity throws
        // ActivityNotFoundException.
        Uri page = Uri.parse("market://details?id=" + loginActivity.getPackageName());
        loginActivity.startActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}
