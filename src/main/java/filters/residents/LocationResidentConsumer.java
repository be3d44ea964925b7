/*
 * Hands each observed TerminologyLabels value to the location tab's binding through setResident,
 * so the bound views refresh from it. Any other value type fails the cast.
 */
package filters.residents;

import com.norsatix.ceandroid.ui.residents.ByLocationFragment;

import androidx.lifecycle.Observer;
import pe.valsarex.TerminologyLabels;

public final class LocationResidentConsumer implements Observer {

    public final ByLocationFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        ByLocationFragment fragment = this.fragment;
        {
            TerminologyLabels labels = (TerminologyLabels) arg;

            fragment.binding.setResident( labels);
        }
    }

    public LocationResidentConsumer(ByLocationFragment fragment) {
        this.fragment = fragment;
    }
}
