package pe.meldeto;

import android.view.View;

import filters.medication.MedicationTask;

/**
 * Click handler that forwards its task to the owner's OnTaskClickListener, read at click time.
 */
public record TaskClickListener(GroupedMedPassAdapter owner, MedicationTask task) implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        owner.listener.onTaskClick(task);
    }
}
