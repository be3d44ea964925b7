/*
 * Condition matching a MedicationTask whose order summary status is anything but DISCONTINUED,
 * null included; a non-MedicationTask argument makes the cast throw.
 */
package pe.meldeto;

import pe.functional.Condition;
import filters.medication.DrugOrderSummary;
import filters.medication.MedicationTask;

public record NotDiscontinuedFilter() implements Condition {
    public static final NotDiscontinuedFilter INSTANCE = new NotDiscontinuedFilter();

    @Override
    public boolean test(Object o) {
        MedicationTask task =
                (MedicationTask) o;
        return !DrugOrderSummary.OrderStatus.DISCONTINUED.equals(task.getOrderSummary().getStatus());
    }
}
