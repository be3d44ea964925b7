/*
 * Runnable that tells UnscheduledTaskFragment's task adapter its whole data set changed, so every
 * visible row is bound again.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.UnscheduledTaskFragment;

public final class UnscheduledTaskRefreshRunnable implements Runnable {
    public final UnscheduledTaskFragment fragment;

    public UnscheduledTaskRefreshRunnable(UnscheduledTaskFragment unscheduledTaskFragment) {
        this.fragment = unscheduledTaskFragment;
    }

    @Override
    public final void run() {
        this.fragment.taskAdapter.notifyDataSetChanged();
    }
}
