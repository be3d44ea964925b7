/*
 * Submit handler for the change-password screen. It reads the current, new and confirmation values
 * and wraps each in an EncryptedValue. It then either reports a mismatch or sends a change
 * request, and in care mode that request changes a PIN instead of a password.
 */
package pe.almetro;

import android.view.View;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.login.ChangePasswordActivity;

import java.io.Serializable;

import filters.auth.AuthApi;
import filters.auth.PasswordApi;
import filters.security.EncryptedValue;
import pe.torvoza.ResidentManager;
import pe.view.ViewUtils2;

public final class PasswordChangeListener implements View.OnClickListener {

	public final ChangePasswordActivity activity;

	public PasswordChangeListener(ChangePasswordActivity changePasswordActivity) {
		this.activity = changePasswordActivity;
	}

	@Override
	public final void onClick(View view) {
		ChangePasswordActivity changePasswordActivity = this.activity;
		EncryptedValue encryptedValue = new EncryptedValue();
		// A saved password, when present, takes priority over the current-password field. Typed
		// values are trimmed, so " abc " and "abc" count as the same.
		encryptedValue.encrypt(changePasswordActivity.savedPassword.decrypt() != null ? (Serializable) changePasswordActivity.savedPassword.decrypt() : changePasswordActivity.binding.currentPassword.getText().toString().trim());
		EncryptedValue encryptedValue2 = new EncryptedValue();
		encryptedValue2.encrypt(changePasswordActivity.binding.newPassword.getText().toString().trim());
		EncryptedValue encryptedValue3 = new EncryptedValue();
		encryptedValue3.encrypt(changePasswordActivity.binding.confirmPassword.getText().toString().trim());
		// On a mismatch both new-password fields are cleared and focus goes back to the first, so
		// the user retypes both.
		if (!encryptedValue2.equals(encryptedValue3)) {
			changePasswordActivity.binding.newPassword.setText("");
			changePasswordActivity.binding.confirmPassword.setText("");
			changePasswordActivity.binding.newPassword.requestFocus();
			changePasswordActivity.showAlertDialog(changePasswordActivity, changePasswordActivity.getString(R.string.error_title), changePasswordActivity.getString(R.string.error_password_match), changePasswordActivity.getString(R.string.ok), null, null, null).show();
		} else if (ViewUtils2.isNotEmpty((CharSequence) encryptedValue.decrypt())) {
			// careEnabled picks the request: a password change when false, a PIN change when true.
			// Both requests take the current value and the new value, not the confirmation copy.
			changePasswordActivity.showLoading();
			(!ResidentManager.INSTANCE.careEnabled ? new PasswordApi.ChangePasswordRequest(encryptedValue, encryptedValue2) : new AuthApi.ChangePinRequest(encryptedValue, encryptedValue2)).execute();
		}
	}
}
