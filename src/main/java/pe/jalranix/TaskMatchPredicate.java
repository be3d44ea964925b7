/*
 * Keeps a medication task only when it belongs to the Task given at construction.
 */
package pe.jalranix;

import filters.medication.MedicationTask;
import pe.bribeno.Task;

public final class TaskMatchPredicate implements com.annimon.stream.function.Predicate<MedicationTask> {

    public final Task task;

    public TaskMatchPredicate(Task task) {
        this.task = task;
    }

    @Override
    public final boolean test(MedicationTask medicationTask) {
        // The comparison is delegated to MedicationTask.belongsTo with a fixed task, so one
        // predicate serves a whole filter pass.
        return medicationTask.belongsTo(task);
    }
}
