/*
 * Matches the facility whose facility id equals the deep link's env1 id in the fragment's
 * environment; a null env1 id matches no facility.
 */
package pe.quanerel;

import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;

import java.util.Objects;

import pe.dorberel.Facility;
import com.annimon.stream.function.Predicate;

public final class ResidentIdPredicate implements Predicate {
    public final PrepareNewEnvironmentFragment fragment;

    @Override
    public final boolean test(Object obj) {
        // Only Facility objects may be passed in, or this cast throws.
        Facility facility = (Facility) obj;
        PrepareNewEnvironmentFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        return facility.getFacId().equals(fragment.environment.env1Id);
    }

    public ResidentIdPredicate(PrepareNewEnvironmentFragment fragment) {
        this.fragment = fragment;
    }
}
