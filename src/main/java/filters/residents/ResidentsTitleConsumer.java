/*
 * Sets the residents toolbar title each time new TerminologyLabels arrive.
 */
package filters.residents;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import androidx.lifecycle.Observer;
import pe.valsarex.TerminologyLabels;

public final class ResidentsTitleConsumer implements Observer {

    public final ResidentsFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        ResidentsFragment fragment = this.fragment;
        {
            TerminologyLabels labels = (TerminologyLabels) arg;

            // In scan-result mode, the fixed matched-residents string is shown and the labels are
            // ignored. Otherwise the title comes from the labels' resident label.
            String generalText = fragment.viewModel.isScanResult() ? fragment.getString( R.string.matched_residents_title) : labels.getResidentLabel();

            fragment.binding.toolbar.setTitle( generalText);
        }
    }

    public ResidentsTitleConsumer(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
