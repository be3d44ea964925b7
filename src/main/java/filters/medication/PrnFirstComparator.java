/*
 * Orders medication tasks with undocumented ones first, since Boolean.compare puts false before
 * true, then by display name ignoring case, so of two undocumented tasks "b" and "A", "A" comes
 * first.
 */
package filters.medication;

import java.util.Comparator;

public final class PrnFirstComparator implements Comparator<MedicationTask> {
    public static final PrnFirstComparator INSTANCE = new PrnFirstComparator();

    @Override
    public final int compare(MedicationTask left, MedicationTask right) {
        final MedicationTask first = left;
        final MedicationTask second = right;
        final Comparator<MedicationTask> defaultComparator = MedicationTask.defaultComparator;
        int numberCompare = Boolean.compare(first.isDocumented(), second.isDocumented());
        if (numberCompare == 0) {
            numberCompare = first.getDisplayName().compareToIgnoreCase(second.getDisplayName());
        }
        return numberCompare;
    }
}
