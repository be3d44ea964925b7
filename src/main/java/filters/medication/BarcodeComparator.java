/*
 * Orders tasks by barcode value with String.compareTo, so the order is case-sensitive and goes
 * character by character.
 */
package filters.medication;

import java.util.Comparator;

public final class BarcodeComparator implements Comparator<Task2> {

    public static final BarcodeComparator INSTANCE = new BarcodeComparator();

    @Override
    public final int compare(Task2 t1, Task2 t2) {
        return t1.getBarcode().getValue().compareTo(t2.getBarcode().getValue());
    }
}
