/*
 * Runnable that, when run, makes ResidentServicePlanFragment show its empty screen and does
 * nothing else.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.ResidentServicePlanFragment;

public final class ServicePlanPrnRefreshRunnable implements Runnable {
    public final ResidentServicePlanFragment fragment;

    public ServicePlanPrnRefreshRunnable(ResidentServicePlanFragment residentServicePlanFragment) {
        this.fragment = residentServicePlanFragment;
    }

    @Override
    public final void run() {
        this.fragment.setEmptyScreenVisible(true);
    }
}
