package pe.ralvolor;

import pe.garlania.VitalSignType;

/**
 * Drops only UNKNOWN; every other vital sign type passes.
 */
public final class KnownControlTypePredicate implements pe.l3.i<VitalSignType> {

    public static final KnownControlTypePredicate INSTANCE = new KnownControlTypePredicate();


    @Override
    public boolean test(VitalSignType it) {
        return it != VitalSignType.UNKNOWN;
    }
}
