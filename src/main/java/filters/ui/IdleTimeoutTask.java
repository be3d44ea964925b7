package filters.ui;

import com.norsatix.android.ui.PccBaseActivity;

/** Posted by PccBaseActivity.startIdleTimer: when the idle time runs out the session expires. */
public class IdleTimeoutTask implements Runnable {

    public final PccBaseActivity activity;

    public IdleTimeoutTask(PccBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.idleEnabled) {
            activity.onSessionExpired();
        }
    }
}
