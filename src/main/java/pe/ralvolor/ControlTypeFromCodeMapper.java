/*
 * Converts a typed sliding scale into a VitalSignType by passing its type to VitalSignType.of,
 * through the shared stateless INSTANCE.
 */
package pe.ralvolor;

import filters.medication.TypedSlidingScale;
import pe.garlania.VitalSignType;

public final class ControlTypeFromCodeMapper implements com.annimon.stream.function.Function<TypedSlidingScale, VitalSignType> {

    public static final ControlTypeFromCodeMapper INSTANCE = new ControlTypeFromCodeMapper();


    @Override
    public VitalSignType apply(TypedSlidingScale it) {
        return VitalSignType.of(it.getType());
    }
}
