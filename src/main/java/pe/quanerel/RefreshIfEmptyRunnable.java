/*
 * Continues facility selection for a deep link: with no facilities loaded yet it starts a facility
 * list request bound to the owner's active id, and otherwise it lets the fragment pick from the
 * facilities it already holds.
 */
package pe.quanerel;

import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;

import pe.selrilin.FacilityApi;

public final class RefreshIfEmptyRunnable implements Runnable {
    public final PrepareNewEnvironmentFragment fragment;

    @Override
    public final void run() {
        PrepareNewEnvironmentFragment fragment = this.fragment;
        if (fragment.facilities.isEmpty()) {
            new FacilityApi.FacilityListRequest(1).setContext(fragment.getOwner().activeId).start();
        } else {
            fragment.pickFacility();
        }
    }

    public RefreshIfEmptyRunnable(PrepareNewEnvironmentFragment fragment) {
        this.fragment = fragment;
    }
}
