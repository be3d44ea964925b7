package pe.almetro;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.norsatix.ceandroid.ui.login.LoginActivity;

/** "Update" of the required-update dialog: opens the app's store page and closes the login screen, since this version may no longer be used. */
public final class UpdateAppClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity loginActivity;

    public UpdateAppClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri page = Uri.parse("market://details?id=" + loginActivity.getPackageName());
        loginActivity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        loginActivity.finish();
    }
}
