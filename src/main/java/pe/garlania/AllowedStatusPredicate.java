/*
 * Stateless predicate that keeps a medication task only when its follow-up status is ALLOWED or
 * PENDING_FOLLOW_UP; the shared INSTANCE serves every caller.
 */
package pe.garlania;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;
import filters.medication.Task2;

public final class AllowedStatusPredicate implements Predicate {
    public static final AllowedStatusPredicate INSTANCE = new AllowedStatusPredicate();

    @Override
    public final boolean test(Object obj) {
        return ((MedicationTask) obj).getFollowUpStatus() == Task2.FollowUpStatus.ALLOWED || ((MedicationTask) obj).getFollowUpStatus() == Task2.FollowUpStatus.PENDING_FOLLOW_UP;
    }
}
