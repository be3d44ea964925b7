/*
 * Accepts a medication task only when it is not discontinued and is marked active. The shared
 * INSTANCE holds no state, and any other type of input fails the cast.
 */
package pe.ixnebex;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;
import pe.model.OrderTask;

public final class ActiveItemPredicate implements Predicate {
    public static final ActiveItemPredicate INSTANCE = new ActiveItemPredicate();

    @Override
    public boolean test(Object o) {
        OrderTask medicationTask = (MedicationTask) o;
        return !medicationTask.isDiscontinued() && medicationTask.isActive();
    }
}
