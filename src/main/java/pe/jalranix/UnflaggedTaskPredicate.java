/*
 * Stateless shared condition that passes tasks that are not flagged; like IncompleteTaskPredicate,
 * it casts to MedicationTask, so other types throw.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import pe.functional.Condition;
import filters.medication.MedicationTask;
import filters.medication.Task2;

public final class UnflaggedTaskPredicate implements Condition {
    public static final UnflaggedTaskPredicate INSTANCE = new UnflaggedTaskPredicate();

    @Override
     public boolean test(Object o) {
        Task2 t = (MedicationTask) o;
        int initToken = GroupedTaskListFragment.NO_FLAGS;
        return !t.isFlagged();
    }
}
