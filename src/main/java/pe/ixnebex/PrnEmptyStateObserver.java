/*
 * LiveData observer that binds each emitted TerminologyLabels to the PRN fragment's layout as its
 * resident and sets the list's empty-state text to the PRN message. A value of any other type
 * throws ClassCastException.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import pe.valsarex.TerminologyLabels;
import androidx.lifecycle.Observer;

public final class PrnEmptyStateObserver implements Observer {

    public final CalsaTiaPrnFragment fragment;

    public PrnEmptyStateObserver(CalsaTiaPrnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CalsaTiaPrnFragment fragment = this.fragment;
        TerminologyLabels terminologyLabels = (TerminologyLabels) obj;
        fragment.binding.setResident(terminologyLabels);
        fragment.binding.kardexList.setEmptyText(fragment.getString(R.string.empty_prns_message));
    }
}
