/*
 * Dialog click listener that finishes the login activity whichever button was pressed; the
 * required-update dialog uses it for "not now".
 */
package pe.almetro;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.login.LoginActivity;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity loginActivity;

    public FinishActivityClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.loginActivity.finish();
    }
}
