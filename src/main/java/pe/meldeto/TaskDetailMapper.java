package pe.meldeto;

import pe.functional.Mapper;
import filters.medication.MedicationTask;

/**
 * Needs the owner because TaskSortKey is an inner class of MedPassAdapter.
 */
public record TaskDetailMapper(MedPassAdapter owner) implements Mapper {
    @Override
    public Object apply(Object o) {
        MedicationTask task =
                (MedicationTask) o;
        return owner.new TaskSortKey(task);
    }
}
