/*
 * Stream mapping function that turns a medication task into the id of its medication order; the
 * stateless INSTANCE is shared by all callers.
 */
package filters.medpass;

import com.annimon.stream.function.Function;
import filters.medication.MedicationTask;

public final class BarcodeCartItemKeyFunction implements Function {
    public static final BarcodeCartItemKeyFunction INSTANCE = new BarcodeCartItemKeyFunction();

    @Override // pe.function.Function
    public final Object apply(Object obj) {
        MedicationTask medicationTask = (MedicationTask) obj;
        return medicationTask.getMedicationOrder().getId();
    }
}
