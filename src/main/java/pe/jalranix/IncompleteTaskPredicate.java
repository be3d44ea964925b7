/*
 * Stateless shared condition that passes tasks not yet completed; each input must be a
 * MedicationTask or the cast throws.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import pe.functional.Condition;
import filters.medication.MedicationTask;
import filters.medication.Task2;

public final class IncompleteTaskPredicate implements Condition {
    public static final IncompleteTaskPredicate INSTANCE = new IncompleteTaskPredicate();

    @Override
    public boolean test(Object o) {
        Task2 t = (MedicationTask) o;
        int initToken = GroupedTaskListFragment.NO_FLAGS;
        return !t.isCompleted();
    }
}
