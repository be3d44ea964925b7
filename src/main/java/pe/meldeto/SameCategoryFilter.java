package pe.meldeto;

import pe.functional.Condition;
import filters.medication.MedicationTask;

/**
 * Condition matching any MedicationTask whose category id equals the captured task's, so the
 * captured task always matches itself.
 */
public record SameCategoryFilter(MedicationTask task) implements Condition {
    @Override
    public boolean test(Object o) {
        MedicationTask other =
                (MedicationTask) o;
        return other.getCategoryId() == task.getCategoryId();
    }
}
