package pe.talvelor;

import android.content.Intent;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.ui.login.CEPinUnlockActivity;

import pe.calmevel.BaseEntry;
import pe.torvoza.ResidentManager;
import filters.model.PinPolicy;

public class PinLockManager extends BaseEntry {

    /**
     * Seconds without activity before the PIN is asked again (the facility's timeout). Must stay
     * above zero for isPinLockEnabled to report true; it starts at 120.
     */
    public long timeout = 120L;
    public boolean enabled = false;

    public PinPolicy pinPolicy;
    /** Whether the user skipped the PIN set-up (the USER preference); null while unknown. */
    public Boolean pinSet;

    // singleton implementation
    private PinLockManager() {
        if (pinPolicy == null) {
            pinPolicy = new PinPolicy();
        }
        enabled = false;
    }

    public static class InstanceHolder {

        public static PinLockManager INSTANCE = new PinLockManager();
    }

    /** The same instance under the other names callers reach it by. */
    public static final class Holder {
        public static final PinLockManager INSTANCE = InstanceHolder.INSTANCE;
        public static final PinLockManager instance = INSTANCE;
    }

    public static final class Companion {
        public static final PinLockManager INSTANCE = InstanceHolder.INSTANCE;
    }

    public boolean isLockEnabled() {
        return isPinLockEnabled();
    }

    public long getLockTimeoutSeconds() {
        return timeout;
    }


    public boolean isPinLockEnabled() {
        // All three conditions are required: this instance's flag, the user's unlock-PIN flag, and
        // a positive timeout.
        return this.enabled && ResidentManager.INSTANCE.counts.getHasUnlockPin() && this.timeout > 0;
    }

    public void setLockEnabled(boolean enabled) {
        ResidentManager.INSTANCE.counts.setHasUnlockPin(enabled);
        // The override is read back after the settings change, so it is 60*60*2 = 7200 while the
        // lock is active, otherwise null.
        ResidentManager.INSTANCE.timeoutOverride = isPinLockEnabled() ? 60L * 60L * 2 : null;
    }


    /**
     * NEW_TASK is set because the activity is started from the application context rather than
     * from an activity.
     */
    public final void showPinUnlock(int action) {
        Intent intent = new Intent(CEApplication.instance, CEPinUnlockActivity.class);
        intent.putExtra("pin_mode", action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CEApplication.instance.startActivity(intent);
    }


}
