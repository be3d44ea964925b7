/*
 * Text watcher for the change-password screen. On every edit it enables the toolbar action button
 * only while the current, new and confirm password values, trimmed, are all non-empty.
 */
package pe.almetro;

import android.text.Editable;

import com.norsatix.ceandroid.ui.login.ChangePasswordActivity;

import filters.text.SimpleTextWatcher;
import pe.view.ViewUtils2;

public class ChangePasswordWatcher extends SimpleTextWatcher {

    public final ChangePasswordActivity changePasswordActivity;

    public ChangePasswordWatcher(ChangePasswordActivity changePasswordActivity) {
        this.changePasswordActivity = changePasswordActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // When decrypt() gives a non-null saved password, that value stands in for the
        // current-password field, so the field may stay blank; decrypt() is called twice here.
        String oldPassword =
            changePasswordActivity.savedPassword.decrypt() != null
                ? changePasswordActivity.savedPassword.decrypt()
                : changePasswordActivity.binding.currentPassword.getText().toString().trim();
        String newPassword = changePasswordActivity.binding.newPassword.getText().toString().trim();
        String confirmPassword = changePasswordActivity.binding.confirmPassword.getText().toString().trim();
        boolean isValid = ViewUtils2.isNotEmpty(oldPassword) && ViewUtils2.isNotEmpty(newPassword)
            && ViewUtils2.isNotEmpty(confirmPassword);
        changePasswordActivity.binding.toolbar.getActionButton().setEnabled(isValid);
    }
}
