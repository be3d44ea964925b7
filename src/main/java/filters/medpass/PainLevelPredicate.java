/*
 * Predicate that keeps sliding-scale entries whose type string parses to the pain-level vital
 * sign; the stateless INSTANCE is shared by all callers.
 */
package filters.medpass;

import com.annimon.stream.function.Predicate;
import filters.medication.TypedSlidingScale;
import pe.garlania.VitalSignType;

public final class PainLevelPredicate implements Predicate {
    public static final PainLevelPredicate INSTANCE = new PainLevelPredicate();

    @Override // pe.function.Predicate
    public final boolean test(Object obj) {
        TypedSlidingScale typedSlidingScale = (TypedSlidingScale) obj;
        return VitalSignType.parse(typedSlidingScale.getType()) == VitalSignType.PAIN_LEVEL;
    }
}
