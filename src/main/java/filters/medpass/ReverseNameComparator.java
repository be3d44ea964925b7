/*
 * Orders medication order supplies by acknowledged date, latest first, because the second argument
 * is compared against the first. A null date throws NullPointerException.
 */
package filters.medpass;

import pe.jalnoza.MedicationOrderSupply;

import java.util.Comparator;

public final class ReverseNameComparator implements Comparator {
    public static final ReverseNameComparator INSTANCE = new ReverseNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((MedicationOrderSupply) obj2).getAcknowledgedDate().compareTo(((MedicationOrderSupply) obj).getAcknowledgedDate());
    }
}
