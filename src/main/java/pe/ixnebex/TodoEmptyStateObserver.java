package pe.ixnebex;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import androidx.lifecycle.Observer;
import pe.valsarex.TerminologyLabels;

/**
 * Applies terminology labels to the to-do screen and sets its empty-list text.
 */
public final class TodoEmptyStateObserver implements Observer {
    public final CalsaTiaTodoFragment fragment;

    public TodoEmptyStateObserver(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        TerminologyLabels labels = (TerminologyLabels) o;
        fragment.binding.setTerminology(labels);
        // Set on every emission, so the empty text always follows the latest labels.
        fragment.binding.listResidentPrn.setEmptyText(fragment.getString(R.string.empty_task_message));
    }
}
