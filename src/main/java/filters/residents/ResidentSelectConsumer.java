/*
 * Reacts to a sort request that names a resident. It records the selected patient and the
 * requested comparator on the fragment, then starts a patient request for the same task id.
 */
package filters.residents;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import pe.dalrara.ClinicalApi;
import pe.stream.Optional;
import pe.evvelor.PageRepository;
import pe.pelmefen.AlertQuery;
import androidx.lifecycle.Observer;
import pe.selritix.Resident;

public final class ResidentSelectConsumer implements Observer {

    public final ResidentsFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        ResidentsFragment fragment = this.fragment;
        {
            AlertQuery.SortRequest sortRequest = ( AlertQuery.SortRequest) arg;

            PageRepository repository = fragment.patientViewModel;
            // The page may be missing for this taskId; the Optional then wraps null instead of
            // failing here.
            Optional resident = Optional.ofNullable( repository.pages.get( sortRequest.taskId));
            fragment.selectedPatient = new Resident( resident);

            fragment.residentComparator = sortRequest.comparator;

            // The request uses the same taskId as the lookup above and carries the owner's
            // activeId as its context.
            new ClinicalApi.PatientRequest(sortRequest.taskId, null).withContext(fragment.getOwner().activeId).execute();
        }
    }

    public ResidentSelectConsumer(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
