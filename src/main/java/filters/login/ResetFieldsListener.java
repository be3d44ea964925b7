package filters.login;

import android.view.View;

import com.norsatix.android.ui.login.PccLoginActivity;

/**
 * Brings out the email and password fields for user to log in through those
 */
public final class ResetFieldsListener implements View.OnClickListener {
    public final PccLoginActivity activity;

    public ResetFieldsListener(PccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The history list is hidden first so the cleared email and password fields are the ones
        // visible.
        activity.showLoginHistory(false);

        activity.emailEdit.setText("");
        activity.passwordEdit.setText("");

        // Focus goes to the email field before the keyboard opens, so the keyboard types into it.
        activity.emailEdit.requestFocus();
        activity.clearErrors();
        activity.showKeyboard(activity.emailEdit);
    }
}
