/*
 * Starts a floor list request for the deep link's env1 facility, bound to the active id of the
 * fragment's owner.
 */
package pe.quanerel;

import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;

import pe.selrilin.FacilityApi;

public final class StartFetchRunnable implements Runnable {
    public final PrepareNewEnvironmentFragment fragment;

    @Override
    public final void run() {
        PrepareNewEnvironmentFragment fragment = this.fragment;
        new FacilityApi.FloorListRequest(fragment.environment.env1Id, 1).setContext(fragment.getOwner().activeId).start();
    }

    public StartFetchRunnable(PrepareNewEnvironmentFragment fragment) {
        this.fragment = fragment;
    }
}
