/*
 * Signs in as a user whose password the backend reports as expired, checks that the login then
 * opens ChangePasswordActivity for a result, sets a new password there, and signs in with it to
 * reach the root screen. Each launched activity is built from the intent the login recorded, and
 * the login controller is paused and stopped around the child, then restarted, as on a real
 * return. continued is polled inside the waits so the session dialog is answered whenever it
 * shows.
 */
package com.norsatix.ceandroid.ui.login;

import static com.norsatix.ceandroid.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CERootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A user whose password has expired is sent to change it, then signs in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class PasswordExpiryTest {

    /**
     * Fills and submits the form for the fixed user; called once with the expired password and
     * once with the new one.
     */
    private static void signIn(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.email_edittext)).setText("DEMO.tkim");
        ((EditText) login.findViewById(R.id.password_edittext)).setText(password);
        login.findViewById(R.id.email_sign_in_btn).performClick();
    }

    /** Answers the app's "Continue signing in?" dialog with its OK button once it shows. */
    private static boolean continued(LoginActivity login) {
        android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
        // Only a dialog with the session_message text is clicked, so any other dialog is left
        // alone; true means this call answered it.
        if (d instanceof AlertDialog && d.isShowing()
                && login.getString(R.string.session_message).contentEquals(shadowOf((AlertDialog) d).getMessage())) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            return true;
        }
        return false;
    }

    @Test
    public void expiredPasswordIsChangedThenSignsIn() throws Exception {
        AppTestSupport.pointAppAtBackend(RuntimeEnvironment.getApplication());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        waitFor("the sign-in form", () -> login.findViewById(R.id.email_sign_in_btn) != null);
        signIn(login, "Winter2025");
        // The wait ends on the poll that answers the dialog, because continued returns true only
        // then.
        waitFor("the session dialog", () -> continued(login));
        waitFor("change password", () -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent change = shadowOf(login).getNextStartedActivityForResult().intent;
        // Stopped as it would be when covered by the change screen, so restart and resume below
        // replay the return.
        controller.pause().stop();
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());

        // Built from the login's own intent, so whatever extras it set reach the activity; only
        // the new and confirmation fields are filled, and the finish below shows the change goes
        // through without a current password.
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();
        activity.binding.newPassword.setText("Spring2026");
        activity.binding.confirmPassword.setText("Spring2026");
        activity.binding.toolbar.getActionButton().performClick();
        waitFor("the change", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The login receives RESULT_OK with no data intent, as the change screen returned here.
        shadowOf(login).receiveResult(change, Activity.RESULT_OK, null);
        controller.restart().resume();

        signIn(login, "Spring2026");
        waitFor("the root screen", () -> {
            // Its return value is ignored here: it answers the dialog if it shows, and the wait
            // ends only when the login finishes.
            continued(login);
            return login.isFinishing();
        });
        Intent root = null;
        // Keeps the last started intent aimed at CERootActivity; other starts are drained and
        // skipped.
        for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) {
            if (CERootActivity.class.getName().equals(next.getComponent().getClassName())) {
                root = next;
            }
        }
        // If no root start was seen, root is null and this line throws, failing the test.
        assertEquals(CERootActivity.class.getName(), root.getComponent().getClassName());
    }
}
