/*
 * Blocks on the fragment's latch until it opens, then runs the given action. If the wait is
 * interrupted, the action is skipped and an error is logged instead.
 */
package pe.solrovan;

import com.norsatix.ceandroid.ui.CEBaseFragment;
import pe.alvanex.AppLog;

public final class LatchAwaitRunnable implements Runnable {
    public final CEBaseFragment fragment;
    public final Runnable action;

    public LatchAwaitRunnable(CEBaseFragment fragment, Runnable action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        CEBaseFragment fragment = this.fragment;
        Runnable action = this.action;
        try {
            fragment.latch.await();
            action.run();
        } catch (InterruptedException e) {
            AppLog.error("CountDownLatch", "Caught Interrupted Exception: " + e.getMessage(), null);
        }
    }
}
