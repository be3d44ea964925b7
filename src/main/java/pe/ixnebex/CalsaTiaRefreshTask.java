package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import pe.dalrara.ClinicalApi;

/**
 * Shows the patient from a finished request, using the result captured at construction.
 */
public final class CalsaTiaRefreshTask implements Runnable {
    public final CalsaTiaFragment fragment;
    public final ClinicalApi.PatientRequest.PatientResponse request;

    public CalsaTiaRefreshTask(CalsaTiaFragment fragment, ClinicalApi.PatientRequest.PatientResponse request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void run() {
        CalsaTiaFragment fragment = this.fragment;
        // Progress is hidden first, so the screen is not left spinning if switchResident throws.
        fragment.activity.hideProgress();
        fragment.switchResident(request.patient);
    }
}
