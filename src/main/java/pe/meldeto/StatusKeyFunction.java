package pe.meldeto;

import pe.functional.Mapper;
import filters.medication.MedicationTask;

/**
 * Mapper returning a task's order summary status description, which GroupedMedPassAdapter uses as
 * the grouping key for its status sections.
 */
public record StatusKeyFunction() implements Mapper {

    public static final StatusKeyFunction INSTANCE = new StatusKeyFunction();

    @Override
    public Object apply(Object o) {
        MedicationTask task = (MedicationTask) o;
        return task.getOrderSummary().getStatusDescription();
    }
}
