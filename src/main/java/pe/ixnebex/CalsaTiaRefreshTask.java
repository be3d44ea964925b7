package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import pe.dalrara.ClinicalApi;

/**
 * Shows the patient from a finished request, using the result captured at construction.
 */
public final class CalsaTiaRefreshTask implements Runnable {
    public final CalsaTiaFragment fragment;
    public final ClinicalApi.PatientRequest.Result request;

    public CalsaTiaRefreshTask(CalsaTiaFragment fragment, ClinicalApi.PatientRequest.Result request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void run() {
        CalsaTiaFragment fragment = this.fragment;
        // Progress is hidden first, so the screen is not left spinning if showResident throws.
        fragment.activity.hideProgress();
        fragment.showResident(request.patient);
    }
}
