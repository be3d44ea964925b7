/*
 * Restarts two idle timeouts on a Handler each time schedule runs. The pin-lock timeout posts
 * SessionTimeoutTask, and the session TTL posts a TimeoutDialogTask for the given activity. Both
 * delays are seconds times 1000. The call also stamps lastActiveTime, which
 * ResidentManager.refresh zeroes.
 */
package pe.torvoza;

import android.os.Handler;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.ceandroid.ui.login.CEPinUnlockActivity;

import pe.talvelor.PinLockManager;

public class InactivityTimer {
    public long lastActiveTime;

    public static class Holder {
        public static InactivityTimer INSTANCE = new InactivityTimer();
    }

    private InactivityTimer() {
    }

    public static void schedule(PccBaseActivity pccBaseActivity, Handler handler) {
        if (handler != null) {
            // Drops every pending callback on this handler first, so repeated calls restart the
            // timers instead of stacking them.
            handler.removeCallbacksAndMessages(null);
            boolean z = true;
            // The lock timer is posted only when pin lock is enabled, ResidentManager is valid,
            // and the activity is not a CEPinUnlockActivity.
            if (!(!PinLockManager.InstanceHolder.INSTANCE.isLockEnabled() || !ResidentManager.INSTANCE.isValid() || (pccBaseActivity instanceof CEPinUnlockActivity))) {
                handler.postDelayed(SessionTimeoutTask.INSTANCE, PinLockManager.InstanceHolder.INSTANCE.getLockTimeoutSeconds() * 1000L);
            }
            if (ResidentManager.INSTANCE.getTtlSeconds() <= 0) {
                z = false;
            }
            if (z) {
                ResidentManager.INSTANCE.lastUpdated = System.currentTimeMillis();
                handler.postDelayed(new TimeoutDialogTask(pccBaseActivity), ResidentManager.INSTANCE.getTtlSeconds() * 1000L);
            }
            Holder.INSTANCE.lastActiveTime = System.currentTimeMillis();
        }
    }
}
