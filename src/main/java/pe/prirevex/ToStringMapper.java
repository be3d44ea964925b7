/*
 * Maps an AdminRecord to its id's toString text; a null id throws NullPointerException.
 */
package pe.prirevex;

import com.annimon.stream.function.Function;

import pe.fenlaren.AdminRecord;

public final class ToStringMapper implements Function {
    public static final ToStringMapper INSTANCE = new ToStringMapper();

    @Override
    public final Object apply(Object obj) {
        return ((AdminRecord) obj).getAdminRecordId().toString();
    }
}
