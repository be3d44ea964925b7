/*
 * Requests communication templates for the current resident's facility, limited to the clinical
 * alert module, with progress shown while the request runs.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import java.util.ArrayList;
import java.util.List;

import filters.model.Alert;
import pe.fennonix.OrgApiModels;

public final class ClinicalDocumentTask implements Runnable {
    public final CalsaTiaFragment fragment;

    public ClinicalDocumentTask(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CalsaTiaFragment fragment = this.fragment;
        fragment.activity.showProgress();
        List<Alert.AlertModule> modules = new ArrayList<>();
        modules.add(Alert.AlertModule.CLINICAL);
        OrgApiModels.CommunicationTemplatesRequest request = new OrgApiModels.CommunicationTemplatesRequest(
                fragment.profileViewModel.resident.getFacId(), null, modules, Boolean.TRUE);
        // The request runs under the owner's activeId context; progress is shown before it starts.
        request.withContext(fragment.getOwner().activeId).execute();
    }
}
