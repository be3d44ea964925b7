/*
 * Matches an assignment whose assignment id equals the deep link's env3 id in the fragment's
 * environment; SelectMatchingResidentRunnable uses it to pick one slot.
 */
package pe.quanerel;

import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;

import java.util.Objects;

import pe.fenlaren.Assignment;
import com.annimon.stream.function.Predicate;

public final class DescriptionPredicate implements Predicate {
    public final PrepareNewEnvironmentFragment fragment;

    @Override
    public final boolean test(Object obj) {
        PrepareNewEnvironmentFragment fragment = this.fragment;
        Assignment assignment = (Assignment) obj;
        Objects.requireNonNull(fragment);
        // A null env3Id matches nothing, since equals returns false for a null argument.
        return assignment.getAssignmentId().equals(fragment.environment.env3Id);
    }

    public DescriptionPredicate(PrepareNewEnvironmentFragment fragment) {
        this.fragment = fragment;
    }
}
