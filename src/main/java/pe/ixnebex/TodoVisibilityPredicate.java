/*
 * Predicate that accepts a MedicationTask when its appliesTo check against the fragment's selected
 * resident task is true. The selected task is read on every test, so changing it changes later
 * results.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;

public final class TodoVisibilityPredicate implements Predicate {

    public final CalsaTiaTodoFragment fragment;

    public TodoVisibilityPredicate(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final boolean test(Object obj) {
        CalsaTiaTodoFragment fragment = this.fragment;
        MedicationTask medicationTask = (MedicationTask) obj;
        return medicationTask.appliesTo(fragment.selectedResidentTask);
    }
}
