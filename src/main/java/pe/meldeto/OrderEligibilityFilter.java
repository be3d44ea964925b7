/*
 * Condition matching a MedicationTask that requires unsupervised self-administration, with null
 * counted as false, and whose order summary is neither pending nor unconfirmed.
 */
package pe.meldeto;

import pe.functional.Condition;
import filters.medication.MedicationTask;

public record OrderEligibilityFilter() implements Condition {
    public static final OrderEligibilityFilter INSTANCE = new OrderEligibilityFilter();

    @Override
    public boolean test(Object o) {
        MedicationTask task = (MedicationTask) o;
        return Boolean.TRUE.equals(task.getRequiresUnsupervisedSelfAdministration()) && !task.getOrderSummary().isPendingOrUnconfirmed();
    }
}
