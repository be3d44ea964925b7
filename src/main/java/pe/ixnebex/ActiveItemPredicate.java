package pe.ixnebex;

import pe.l3.i;
import filters.medication.MedicationTask;
import pe.garlania.OrderTask;

/**
 * Accepts a medication task that is active and not discontinued.
 */
public final class ActiveItemPredicate implements i {
    public static final ActiveItemPredicate INSTANCE = new ActiveItemPredicate();

    @Override
    public boolean test(Object o) {
        // Any input that is not a MedicationTask throws ClassCastException.
        OrderTask medicationTask = (MedicationTask) o;
        return !medicationTask.isDiscontinued() && medicationTask.isActive();
    }
}
