/*
 * Condition matching a MedicationTask whose order summary status is DISCONTINUED; equals is called
 * on the constant, so a null status gives false.
 */
package pe.meldeto;

import pe.functional.Condition;
import filters.medication.DrugOrderSummary;
import filters.medication.MedicationTask;

public record DiscontinuedFilter() implements Condition {
    public static final DiscontinuedFilter INSTANCE = new DiscontinuedFilter();

    @Override
    public boolean test(Object o) {
        MedicationTask task = (MedicationTask) o;
        return DrugOrderSummary.OrderStatus.DISCONTINUED.equals(task.getOrderSummary().getStatus());
    }
}
