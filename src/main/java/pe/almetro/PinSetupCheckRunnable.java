/*
 * Sends the user to PIN setup after login when the PIN lock needs a PIN that the account lacks.
 * Otherwise it marks checkPinSetup as true in setupLoadState.
 */
package pe.almetro;

import android.content.Intent;

import com.norsatix.ceandroid.ui.login.CEPinUnlockActivity;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import java.util.Objects;

import pe.solrovan.GeneratedIds;
import pe.talvelor.PinLockManager;
import pe.torvoza.ResidentManager;

public final class PinSetupCheckRunnable implements Runnable {
    public final LoginActivity loginActivity;

    public PinSetupCheckRunnable(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.loginActivity;
        Objects.requireNonNull(loginActivity);
        PinLockManager pinLockManager = PinLockManager.Holder.INSTANCE;
        boolean pinDisabled = false;
        // Missing means the lock is enabled and pinSet is still null; disabled means pinSet is
        // explicitly false. Example: enabled with pinSet null gives missing true and disabled
        // false.
        boolean pinMissing = pinLockManager.enabled && pinLockManager.pinSet == null;
        Boolean pinSet = pinLockManager.pinSet;
        if (pinSet != null) {
            pinDisabled = !pinSet.booleanValue();
        }
        // getHasUnlockPin() is unboxed, so it must not return null.
        if ((pinMissing || pinDisabled) && !ResidentManager.INSTANCE.counts.getHasUnlockPin().booleanValue()) {
            Intent intent = new Intent(loginActivity, CEPinUnlockActivity.class);
            intent.putExtra("pin_mode", 0);
            loginActivity.startActivityForResult(intent, GeneratedIds.PIN_SETUP_REQUEST.intValue());
            // Returns without setting checkPinSetup, so that flag stays unset while the PIN screen
            // is open.
            return;
        }
        loginActivity.setupLoadState.put("checkPinSetup", Boolean.TRUE);
    }
}
