/*
 * Identity value mapper for annimon streams: apply casts its argument to AdminRecord and returns
 * it, throwing ClassCastException for anything else.
 */
package pe.fenlaren;

import com.annimon.stream.function.Function;

public final class AdminRecordFunction implements Function {
    public static final AdminRecordFunction INSTANCE = new AdminRecordFunction();

    @Override
    public final Object apply(Object record) {
        return (AdminRecord) record;
    }
}
