/*
 * Maps an OrderBodySite to the string form of its id, through one shared stateless instance used
 * when joining selected sites.
 */
package pe.a9;

import filters.medication.OrderBodySite;

public final class BodyLocationToStringMapper implements com.annimon.stream.function.Function {
    public static final BodyLocationToStringMapper INSTANCE = new BodyLocationToStringMapper();

    @Override
    public final Object apply(Object obj) {
        return ((OrderBodySite) obj).getId().toString();
    }
}
