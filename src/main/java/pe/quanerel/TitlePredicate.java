/*
 * Matches a staff assignment whose shift id equals the deep link's env2 id in the fragment's
 * environment; ApplySelectionRunnable uses it to pick the assignment to apply.
 */
package pe.quanerel;

import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;

import java.util.Objects;

import pe.fenlaren.StaffAssignment;
import com.annimon.stream.function.Predicate;

public final class TitlePredicate implements Predicate {
    public final PrepareNewEnvironmentFragment fragment;

    @Override
    public final boolean test(Object obj) {
        PrepareNewEnvironmentFragment fragment = this.fragment;
        StaffAssignment staffAssignment = (StaffAssignment) obj;
        Objects.requireNonNull(fragment);
        // A null env2Id matches nothing, since equals returns false for a null argument.
        return staffAssignment.getShiftId().equals(fragment.environment.env2Id);
    }

    public TitlePredicate(PrepareNewEnvironmentFragment fragment) {
        this.fragment = fragment;
    }
}
