/*
 * Click handler for the change-password screen's back control: it hides the soft keyboard and then
 * hands control to the activity's own back-press handling.
 */
package pe.almetro;

import android.view.View;

import com.norsatix.ceandroid.ui.login.ChangePasswordActivity;

public final class ChangePasswordButtonListener implements View.OnClickListener {

	public final ChangePasswordActivity activity;

	public ChangePasswordButtonListener(ChangePasswordActivity changePasswordActivity) {
		this.activity = changePasswordActivity;
	}

	@Override
	public final void onClick(View view) {
		ChangePasswordActivity changePasswordActivity = this.activity;
		// The keyboard is hidden before the back press, so it is not left open when the screen
		// goes away.
		changePasswordActivity.hideKeyboard();
		changePasswordActivity.onBackPressed();
	}
}
