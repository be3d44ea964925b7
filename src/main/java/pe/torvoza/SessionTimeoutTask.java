/*
 * A shared Runnable that asks PinLockManager to show the pin unlock with argument 1, only while at
 * least one activity counts as active.
 */
package pe.torvoza;

import com.norsatix.ceandroid.CEApplication;

import pe.talvelor.PinLockManager;

public final class SessionTimeoutTask implements Runnable {
    public static final SessionTimeoutTask INSTANCE = new SessionTimeoutTask();

    @Override
    public final void run() {
        if (CEApplication.activeActivityCount.get() > 0) {
            PinLockManager.InstanceHolder.INSTANCE.showPinUnlock(1);
        }
    }
}
