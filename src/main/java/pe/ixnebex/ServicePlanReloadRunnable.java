/*
 * Runnable that, when run, hides the loading indicator of ResidentServicePlanFragment's activity
 * and does nothing else.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.ResidentServicePlanFragment;

public final class ServicePlanReloadRunnable implements Runnable {
    public final ResidentServicePlanFragment fragment;

    public ServicePlanReloadRunnable(ResidentServicePlanFragment residentServicePlanFragment) {
        this.fragment = residentServicePlanFragment;
    }

    @Override
    public final void run() {
        this.fragment.activity.hideLoading();
    }
}
