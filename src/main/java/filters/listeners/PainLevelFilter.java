/*
 * Shared predicate that accepts a TypedSlidingScale only when its type maps to the pain-level
 * vital sign; any other kind of object fails the cast.
 */
package filters.listeners;

import com.annimon.stream.function.Predicate;
import filters.medication.TypedSlidingScale;
import pe.garlania.VitalSignType;

public final class PainLevelFilter implements Predicate {
    public static final PainLevelFilter INSTANCE = new PainLevelFilter();

    @Override // filters.functional.Predicate
    public final boolean test(Object obj) {
        TypedSlidingScale scale = (TypedSlidingScale) obj;
        return VitalSignType.of(scale.getType()) == VitalSignType.PAIN_LEVEL;
    }
}
