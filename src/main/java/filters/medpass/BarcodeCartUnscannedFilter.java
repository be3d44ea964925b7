package filters.medpass;

import java.util.List;

import filters.medication.MedicationTask;

public final class BarcodeCartUnscannedFilter implements com.annimon.stream.function.Predicate {
    public final List scannedCodes;

    public BarcodeCartUnscannedFilter(List scannedCodes) {
        this.scannedCodes = scannedCodes;
    }

    @Override
    public boolean test(Object o) {
        MedicationTask m = (MedicationTask) o;
        // Keeps a task only when its order (the key BarcodeCartItemKeyFunction gives) is absent from
        // scannedCodes; an empty list keeps every task.
        return !scannedCodes.contains(m.getMedicationOrder().getId());
    }
}
