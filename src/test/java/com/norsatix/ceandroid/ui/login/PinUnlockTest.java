/*
 * Opens the PIN unlock screen for a signed-in user, types a wrong PIN and then the right one
 * through the on-screen number keys, and checks the refusal and then the unlock result. The
 * @Before step puts the PIN rules into PinLockManager, where a login would leave them, and then
 * signs in through ChangePasswordTest.signIn.
 */
package com.norsatix.ceandroid.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import filters.model.PinPolicy;
import pe.talvelor.PinLockManager;

/** The unlock PIN screen: bsmith's PIN 1234 checked by the server unlocks; a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class PinUnlockTest {

    @Before
    public void signedInAsBsmith() throws Exception {
        // what the login leaves behind: the organization's PIN rules (seed: length 4, 5 attempts)
        PinPolicy rules = new PinPolicy();
        // Length 4 matches the four-digit PINs typed below.
        rules.setPinLength(4);
        rules.setMaxFailedAttempts(5);
        // Set on the singleton before sign-in, so the unlock screen reads these rules when it
        // starts.
        PinLockManager.Holder.INSTANCE.pinPolicy = rules;
        ChangePasswordTest.signIn("bsmith", "Secret12");
    }

    private static void type(CEPinUnlockActivity activity, String pin) {
        for (char c : pin.toCharArray()) {
            // keyIds is indexed by digit: c - '0' turns '0'..'9' into 0..9, e.g. '7' gives index
            // 7; a non-digit character would index outside that range.
            View key = activity.numberKeyboard.findViewById(activity.numberKeyboard.keyIds[c - '0']);
            key.performClick();
        }
    }

    @Test
    public void rightPinUnlocksWrongPinIsRefused() throws Exception {
        CEPinUnlockActivity activity = Robolectric.buildActivity(CEPinUnlockActivity.class,
                new Intent().putExtra("pin_mode", 1)).setup().get();
        AppTestSupport.backend();

        type(activity, "9999");
        // One failure is counted; the refusal keeps the screen open, as asserted below.
        AppTestSupport.waitFor("the refusal", () -> activity.failedAttempts == 1);
        AppTestSupport.waitFor("the try-again header",
                () -> activity.getString(R.string.pin_verify_try_again).equals(activity.headerText.getText().toString()));
        assertFalse(activity.isFinishing());

        // The input is cleared after the refusal; typing before it is empty would add the new
        // digits to the old ones.
        AppTestSupport.waitFor("the input reset", () -> activity.pinInput.get().isEmpty());
        type(activity, "1234");
        AppTestSupport.waitFor("the unlock", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
