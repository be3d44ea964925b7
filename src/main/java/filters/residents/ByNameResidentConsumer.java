/*
 * Pushes each observed TerminologyLabels value into the name tab's data binding as its view model.
 * The cast assumes the observed LiveData carries only that type.
 */
package filters.residents;

import com.norsatix.ceandroid.ui.residents.ByNameFragment;

import androidx.lifecycle.Observer;
import pe.valsarex.TerminologyLabels;

public final class ByNameResidentConsumer implements Observer {

    public final ByNameFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        ByNameFragment fragment = this.fragment;
        {
            TerminologyLabels labels = (TerminologyLabels) arg;

            fragment.binding.setViewModel( labels);
        }
    }

    public ByNameResidentConsumer(ByNameFragment fragment) {
        this.fragment = fragment;
    }
}
