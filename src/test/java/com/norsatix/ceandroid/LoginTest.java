/*
 * Starts the login activity as Android would, after the application object is created, and signs
 * in against the in-process backend that each test first points the app at. One test signs in with
 * a valid password, accepts any dialogs on the way and checks that the root screen it starts shows
 * its bottom bar. Another checks that a wrong password shows the login error dialog. A third sets
 * SSO preferences that must still leave the password form showing.
 */
package com.norsatix.ceandroid;

import static com.norsatix.ceandroid.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.norsatix.ceandroid.ui.CERootActivity;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app as Android starts it (CEApplication, then the launcher activity), signing in against the backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void pointAtBackend() throws Exception {
        // Runs before each test, so the stored URLs point at the backend and the first-run SSO
        // check is off before LoginActivity is built.
        AppTestSupport.pointAppAtBackend(RuntimeEnvironment.getApplication());
    }

    private static LoginActivity signIn(String user, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sign-in button may appear only after the activity's startup work, so it is polled
        // for before the fields are filled.
        waitFor("the sign-in form", () -> activity.findViewById(R.id.email_sign_in_btn) != null);
        ((EditText) activity.findViewById(R.id.email_edittext)).setText(user);
        ((EditText) activity.findViewById(R.id.password_edittext)).setText(password);
        activity.findViewById(R.id.email_sign_in_btn).performClick();
        return activity;
    }

    private static android.app.Dialog latestDialog() {
        android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
        // Returns null for a dialog already dismissed, so callers act only on one still on screen.
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void passwordSignInReachesTheRootScreenWithItsBottomBar() throws Exception {
        LoginActivity activity = signIn("DEMO.jdoe", "Passw0rd!");
        waitFor("the root screen", () -> {
            android.app.Dialog d = latestDialog();
            // An AppCompat or a platform alert dialog may appear after sign-in; each one is
            // accepted with its positive button until the login activity finishes.
            if (d instanceof androidx.appcompat.app.AlertDialog) {
                ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (d instanceof AlertDialog) {
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return activity.isFinishing();
        });
        Intent root = null;
        // All started activities are drained and the last root-screen Intent is kept. The root is
        // then built from it, since Robolectric records started activities without launching them.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (CERootActivity.class.getName().equals(next.getComponent().getClassName())) {
                root = next;
            }
        }
        assertTrue("the root screen was not started", root != null);
        CERootActivity rootActivity = Robolectric.buildActivity(CERootActivity.class, root).setup().get();
        waitFor("the bottom bar", () -> rootActivity.findViewById(R.id.bottom_bar) != null
                && rootActivity.findViewById(R.id.bottom_bar).isShown());
    }

    /** Central login off, an orgone login URL and the default SSO server turn SSO off: the password form shows, not the organization's. */
    @Test
    public void orgoneLoginUrlWithTheDefaultSsoServerShowsThePasswordForm() throws Exception {
        pe.calveto.SecurePrefs prefs = pe.calveto.SecurePrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("pref_key_use_sso", true);
        // the backend still, so that later sign-ins in this process reach it
        prefs.putEncryptedString("pref_key_login_url", AppTestSupport.backend().replace("://", "://orgone@"));
        prefs.putEncryptedString("pref_key_auth_url", "https://sso.service.example");
        prefs.editor.commit();
        // The button must be shown, not just inflated, which happens only when SSO is turned off
        // and the password form is chosen.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the password form", () -> activity.findViewById(R.id.email_sign_in_btn) != null
                && activity.findViewById(R.id.email_sign_in_btn).isShown());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() throws Exception {
        LoginActivity activity = signIn("DEMO.jdoe", "wrong");
        waitFor("the login error", () -> latestDialog() != null
                && shadowOf(latestDialog()).getTitle() != null
                && activity.getString(R.string.login_error_title).contentEquals(shadowOf(latestDialog()).getTitle()));
        // The message is compared with the app's own generic invalid-login string.
        assertEquals(activity.getString(R.string.login_fail_invalid_generic_error_message),
                shadowOf((AlertDialog) latestDialog()).getMessage().toString());
    }
}
