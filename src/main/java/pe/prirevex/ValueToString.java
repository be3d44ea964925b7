/*
 * Maps an AdminRecord to String.valueOf its id, so a null id yields the text null;
 * applyMedicationDefaults uses it.
 */
package pe.prirevex;

import com.annimon.stream.function.Function;

import pe.fenlaren.AdminRecord;

public final class ValueToString implements Function {
    public static final ValueToString INSTANCE = new ValueToString();

    @Override
    public final Object apply(Object obj) {
        return String.valueOf(((AdminRecord) obj).getAdminRecordId());
    }
}
