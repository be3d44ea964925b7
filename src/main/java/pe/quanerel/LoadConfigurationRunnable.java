/*
 * Requests the facility details for the deep link's env1 facility, asks for four configuration
 * kinds at once in one comma-separated list, and ties the request to the fragment owner's active
 * id before starting it.
 */
package pe.quanerel;

import android.text.TextUtils;

import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;

import pe.selrilin.FacilityApi;

public final class LoadConfigurationRunnable implements Runnable {
    public final PrepareNewEnvironmentFragment fragment;

    @Override
    public final void run() {
        PrepareNewEnvironmentFragment fragment = this.fragment;
        FacilityApi.FacilityDetailRequest.ConfigurationType[] configurationTypeArr = {
                FacilityApi.FacilityDetailRequest.ConfigurationType.clinicalConfiguration,
                FacilityApi.FacilityDetailRequest.ConfigurationType.serviceConfiguration,
                FacilityApi.FacilityDetailRequest.ConfigurationType.facilityTerms,
                FacilityApi.FacilityDetailRequest.ConfigurationType.orderAdministrationConfiguration};
        // TextUtils.join uses each entry's toString and puts a comma between entries, with none at
        // the end.
        new FacilityApi.FacilityDetailRequest(fragment.environment.env1Id, TextUtils.join(",", configurationTypeArr)).setContext(fragment.getOwner().activeId).start();
    }

    public LoadConfigurationRunnable(PrepareNewEnvironmentFragment fragment) {
        this.fragment = fragment;
    }
}
