/*
 * Two tests of the login's device-attestation step. The first clears android_id so attestation
 * fails, waits for the app's warning dialog, accepts the risk and goes on, then waits until the
 * version check stores today's result in preferences. The second skips a real attestation: it
 * passes a non-Play-services failure straight to an AttestationRequest's failure listener and
 * checks that the dialog given to its callback is shown.
 */
package com.norsatix.ceandroid.ui.login;

import static com.norsatix.ceandroid.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.threeten.bp.LocalDate;

import filters.login.SafetyNetCallback;
import filters.prefs.AppPreferences;
import filters.safetynet.AttestationRequest;

/**
 * On a device without an android_id the SafetyNet attestation fails (no Play services here): the app
 * shows its own security warning; going on from it runs the version check against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyNetCheckTest {

    @Test
    public void failedAttestationShowsTheWarningThenTheVersionCheckRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.pointAppAtBackend(app);
        // With android_id cleared the attestation fails, which is what brings up the warning this
        // test waits for.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A one-element array lets the lambda hand back the dialog it found, because a local
        // captured by a lambda must be effectively final.
        AlertDialog[] warning = new AlertDialog[1];
        waitFor("the security warning", () -> {
            android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
            warning[0] = d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
            return warning[0] != null;
        });
        assertEquals(login.getString(R.string.root_warning_dialog_title), shadowOf(warning[0]).getTitle().toString());

        ((CheckBox) warning[0].findViewById(R.id.accept_risk_checkbox)).setChecked(true);
        // The risk box is ticked first; with it ticked, the negative button is the one that goes
        // on, as the wait below shows.
        warning[0].getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Expected value: the version, a semicolon and today's epoch day, e.g. day 20000 gives
        // "1.14.0;20000"; it is computed once, so the check assumes the date doesn't change during
        // the run.
        String today = "1.14.0;" + LocalDate.now().toEpochDay();
        waitFor("the version check", () -> today.equals(AppPreferences.Holder.INSTANCE
                .getString("pref_key_app_last_version_check_success_result", "", true)));
    }

    /** A failure that isn't Play services' own (no network, say) still ends the wait with the warning. */
    @Test
    public void attestationFailingForAnotherReasonStillShowsTheWarning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.pointAppAtBackend(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The callback is given this test-made dialog, so its isShowing result shows whether the
        // failure path reached the warning.
        AlertDialog warning = new AlertDialog.Builder(login).create();
        AttestationRequest request = new AttestationRequest(login, new SafetyNetCallback(login, warning), "key");
        // The failure listener is called directly with an IOException, so no real attestation
        // runs.
        request.onFailureListener.onFailure(new java.io.IOException("network unreachable"));
        // Runs the work posted to the main looper, so the dialog is shown before the assertion
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(warning.isShowing());
    }
}
