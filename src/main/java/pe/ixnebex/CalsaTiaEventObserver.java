/*
 * Routes live-data events for the resident screen: a resident updates the profile view model and
 * toolbar, and a response goes to the fragment's status handling.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import androidx.lifecycle.Observer;
import pe.selritix.Resident;
import pe.network.BaseResponse;

public final class CalsaTiaEventObserver implements Observer {
    public final CalsaTiaFragment fragment;

    public CalsaTiaEventObserver(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object event) {
        if (event instanceof Resident) {
            fragment.profileViewModel.setResident((Resident) event);
            // The toolbar gets the view model's stored resident after setResident, not the event
            // object itself. Events of any other type are ignored.
            fragment.toolbarBinding.setPatient(fragment.profileViewModel.resident);
        } else if (event instanceof BaseResponse) {
            fragment.handleStatus((BaseResponse) event);
        }
    }
}
