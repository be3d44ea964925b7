/*
 * Drops VitalSignType.UNKNOWN and passes every other type, such as those produced by
 * ControlTypeFromCodeMapper.
 */
package pe.ralvolor;

import pe.garlania.VitalSignType;

public final class KnownControlTypePredicate implements com.annimon.stream.function.Predicate<VitalSignType> {

    public static final KnownControlTypePredicate INSTANCE = new KnownControlTypePredicate();


    @Override
    public boolean test(VitalSignType it) {
        return it != VitalSignType.UNKNOWN;
    }
}
