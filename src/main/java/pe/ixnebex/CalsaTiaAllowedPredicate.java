/*
 * Stream predicate that keeps medication tasks whose follow-up status is ALLOWED; because it holds
 * no state, the single INSTANCE is shared.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import com.annimon.stream.function.Predicate;
import filters.medication.Task2;
import filters.medication.MedicationTask;

public final class CalsaTiaAllowedPredicate implements Predicate {
    public static final CalsaTiaAllowedPredicate INSTANCE = new CalsaTiaAllowedPredicate();

    @Override
    public final boolean test(Object obj) {
        // Each element must be a MedicationTask, or the cast throws ClassCastException.
        Task2 medicationTask = (MedicationTask) obj;
        int i = CalsaTiaFragment.NONE;
        return medicationTask.getFollowUpStatus() == Task2.FollowUpStatus.ALLOWED;
    }
}
