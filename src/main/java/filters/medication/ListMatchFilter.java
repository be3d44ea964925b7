/*
 * Predicate that keeps a medication supply when the given list contains either its barcode or its
 * Rx number.
 */
package filters.medication;

import java.util.List;

import com.annimon.stream.function.Predicate;

public final class ListMatchFilter implements Predicate<MedicationSupply> {

    public final List<String> barcodes;

    public ListMatchFilter(List<String> barcodes) {
        super();
        this.barcodes = barcodes;
    }

    @Override
    public final boolean test(MedicationSupply s) {

        // A null barcode or Rx number is looked up as an empty string. The barcode is tried first,
        // so a barcode hit skips the Rx number check.
        String barcode = s.getBarcode();
        if (barcode == null) {
            barcode = "";
        }

        if (barcodes.contains(barcode)) {
            return true;
        }

        String rxNumber = s.getRxNumber();
        if (rxNumber == null) {
            rxNumber = "";
        }

        return barcodes.contains(rxNumber);
    }
}
