/*
 * Stream predicate that keeps a medication task only when it is neither completed nor struck out;
 * the shared INSTANCE holds no state and can be reused.
 */
package pe.valbefen;

import filters.medication.MedicationTask;

public final class ActiveTaskFilter implements com.annimon.stream.function.Predicate {
    public static final ActiveTaskFilter INSTANCE = new ActiveTaskFilter();

    @Override
    public final boolean test(Object task) {
        MedicationTask medicationTask = (MedicationTask) task;
        return !medicationTask.isCompleted() && !medicationTask.isStruckOut();
    }
}
