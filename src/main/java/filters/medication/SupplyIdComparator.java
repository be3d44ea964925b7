/*
 * Orders supplies by supply id in ascending order, as MedicationSupply.compareSupplyIds does; both
 * ids must be non-null for the unboxing to work.
 */
package filters.medication;

import java.util.Comparator;

public final class SupplyIdComparator implements Comparator<MedicationSupply> {

    public static final SupplyIdComparator INSTANCE = new SupplyIdComparator();

    @Override
    public final int compare(MedicationSupply s1, MedicationSupply s2) {
        return Integer.compare(s1.getSupplyId(), s2.getSupplyId());
    }
}
