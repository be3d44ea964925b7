/*
 * Keeps medication tasks that have an order whose dispensed supply matches any of the given
 * values.
 */
package pe.garsano;

import java.util.List;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;

/** Keeps medication tasks whose medication order matches the given values */
public final class ListContainsPredicate implements Predicate {
    
    public final List value;

    public ListContainsPredicate(final List filters) {
        this.value = filters;
    }

    @Override
    public boolean test(final Object input) {
        MedicationTask data = (MedicationTask) input;
        // The order check short-circuits, so tasks without an order are rejected before the order
        // is fetched.
        return data.hasMedicationOrder() && data.getMedicationOrder().anyDispensedSupplyMatches(value);
    }
}
