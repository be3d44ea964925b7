/*
 * Stateless predicate keeping tasks whose follow-up status is anything but PENDING_FOLLOW_UP,
 * including a null status; BarcodeCartListObserver filters the cart's tasks with it.
 */
package filters.medpass;

import filters.medication.MedicationTask;
import filters.medication.Task2;

public final class PendingFollowUpFilter implements com.annimon.stream.function.Predicate {
    public static final PendingFollowUpFilter INSTANCE = new PendingFollowUpFilter();

    @Override
    public boolean test(Object o) {
        Task2 t = (MedicationTask) o;
        return t.getFollowUpStatus() != Task2.FollowUpStatus.PENDING_FOLLOW_UP;
    }
}
