/*
 * Fills the info tab when a resident arrives: cached sections are shown at once, otherwise
 * sections are built and loaded.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaInfoFragment;

import androidx.lifecycle.Observer;
import pe.selritix.Resident;

public final class InfoEventObserver implements Observer {
    public final CalsaTiaInfoFragment fragment;

    public InfoEventObserver(CalsaTiaInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object event) {
        if (event instanceof Resident) {
            // With cached sections, loading state 2 is set and no request is made. Without them,
            // sections are initialised before special instructions and the full refresh are
            // requested.
            if (fragment.viewModel.hasSections()) {
                fragment.setLoadingState(2);
                // The cache is keyed by the resident's patient id.
                fragment.adapter.setItems(fragment.viewModel.sectionsByPatient.get(fragment.viewModel.resident.getPatientId()));
            } else {
                fragment.viewModel.initSections();
                fragment.loadSpecialInstructions();
                fragment.refreshAll();
            }
        }
    }
}
