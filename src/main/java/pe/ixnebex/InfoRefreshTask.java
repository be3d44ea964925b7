/*
 * Ends an info-tab refresh: the layout shows failure when loadFailed is set, or success stamped
 * with the current time.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaInfoFragment;

import pe.w5.AppDynamicsTracker;
import pe.calnovan.DateTimes;

public final class InfoRefreshTask implements Runnable {
    public final CalsaTiaInfoFragment fragment;

    public InfoRefreshTask(CalsaTiaInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loadFailed) {
            fragment.binding.refreshLayout.completeRefreshFailed();
        } else {
            fragment.binding.refreshLayout.completeRefresh(DateTimes.now());
        }
        // The resident-details timer is stopped on both the success and the failure path.
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.residentDetails);
    }
}
