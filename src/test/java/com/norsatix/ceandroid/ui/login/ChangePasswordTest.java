/*
 * Drives the change-password screen against the backend in three rounds: a confirmation that
 * differs is refused on the device, a wrong current password is refused by the server, and a valid
 * change finishes with RESULT_OK. signIn is static and package-visible, so other tests
 * (PinUnlockTest) reuse it to reach a signed-in state through the real login form. The changed
 * flag links the test to its @After step, which sets the password back on the server and signs in
 * again so later tests find the same password.
 */
package com.norsatix.ceandroid.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import filters.auth.PasswordApi;
import filters.security.EncryptedValue;
import pe.torvoza.ResidentManager;

/** Change password: a mismatch is caught on the device, the server's rule text is shown, a valid change closes. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * Set only once the valid change has finished; restorePassword reads it to decide whether the
     * server-side password must be set back.
     */
    private boolean changed;

    /**
     * Signs in through LoginActivity's own form and returns only once a session exists; it adds
     * the "DEMO." prefix itself, so callers pass the bare user name.
     */
    static void signIn(String user, String password) throws Exception {
        AppTestSupport.pointAppAtBackend(RuntimeEnvironment.getApplication());
        // The wait at the end treats a non-null decrypt() as a live session, so the value is reset
        // first; otherwise a session left by an earlier test could end that wait at once.
        ResidentManager.INSTANCE.locationLabels.encrypt(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The button is waited for before typing, so the fields are only filled once the form is
        // there.
        AppTestSupport.waitFor("the sign-in form", () -> login.findViewById(R.id.email_sign_in_btn) != null);
        ((EditText) login.findViewById(R.id.email_edittext)).setText("DEMO." + user);
        ((EditText) login.findViewById(R.id.password_edittext)).setText(password);
        login.findViewById(R.id.email_sign_in_btn).performClick();
        AppTestSupport.waitFor(user + "'s session", () -> ResidentManager.INSTANCE.locationLabels.decrypt() != null);
    }

    /**
     * Assumes at least one dialog was recorded: with none, the index is -1 and get throws.
     */
    private static String lastDialog(ChangePasswordActivity activity) {
        AlertDialog dialog = (AlertDialog) activity.dialogs.get(activity.dialogs.size() - 1);
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getMessage().toString();
    }

    private static void fill(ChangePasswordActivity a, String current, String next, String confirm) {
        a.binding.currentPassword.setText(current);
        a.binding.newPassword.setText(next);
        a.binding.confirmPassword.setText(confirm);
    }

    @Test
    public void changePassword() throws Exception {
        signIn("bsmith", "Secret12");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // With every field empty the toolbar action stays disabled; filling them is what enables
        // it.
        assertFalse(activity.binding.toolbar.getActionButton().isEnabled());

        fill(activity, "Secret12", "Secret34", "Secret35");
        assertTrue(activity.binding.toolbar.getActionButton().isEnabled());
        activity.binding.toolbar.getActionButton().performClick();
        assertEquals(activity.getString(R.string.error_password_match), lastDialog(activity));
        // The mismatch also clears the new-password field, which is why each later round fills all
        // three fields again.
        assertEquals("", activity.binding.newPassword.getText().toString());

        fill(activity, "wrong-one", "Secret34", "Secret34");
        activity.binding.toolbar.getActionButton().performClick();
        // The server answers asynchronously; the count of 2 is the earlier mismatch dialog plus
        // this refusal, so the wait relies on no other dialog showing in between.
        AppTestSupport.waitFor("the server's refusal", () -> activity.dialogs.size() == 2);
        assertEquals("The current password is not correct.", lastDialog(activity));

        fill(activity, "Secret12", "Secret34", "Secret34");
        activity.binding.toolbar.getActionButton().performClick();
        AppTestSupport.waitFor("the change", activity::isFinishing);
        // Set before the result assertion, so even if that assertion fails the @After step still
        // restores the password.
        changed = true;
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @After
    public void restorePassword() throws Exception {
        // When the test fails before the valid change, the server still holds the original
        // password and nothing is sent.
        if (changed) {
            EncryptedValue<String> now = new EncryptedValue<>(), before = new EncryptedValue<>();
            now.encrypt("Secret34");
            before.encrypt("Secret12");
            // Sent straight through the API: the password now in force ("Secret34") comes first,
            // the one to restore second.
            new PasswordApi.ChangePasswordRequest(now, before).send();
            signIn("bsmith", "Secret12");
        }
    }
}
