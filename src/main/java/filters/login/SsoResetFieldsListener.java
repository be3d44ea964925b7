/*
 * Click handler that leaves the history view for manual entry. It clears the email, password and
 * organization fields, focuses an empty field, clears errors and opens the keyboard on the email
 * field.
 */
package filters.login;

import android.view.View;

import com.norsatix.android.ui.login.PccLoginSsoActivity;

public final class SsoResetFieldsListener implements View.OnClickListener {
    public final PccLoginSsoActivity activity;

    public SsoResetFieldsListener(PccLoginSsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoginHistory(false);

        activity.emailEdit.setText("");
        activity.passwordEdit.setText("");
        activity.organizationEditText.setText("");

        activity.focusEmptyField();
        activity.clearErrors();
        activity.showKeyboard(activity.emailEdit);
    }
}
