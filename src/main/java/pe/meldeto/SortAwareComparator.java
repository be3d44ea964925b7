package pe.meldeto;

import java.util.Comparator;

import filters.medication.MedicationTask;

/**
 * Comparator that orders tasks by MedicationTask.defaultComparator only while the owner's
 * initialLoad flag is set, and otherwise treats every pair as equal.
 */
public record SortAwareComparator(MedPassAdapter owner) implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return owner.initialLoad ? MedicationTask.defaultComparator.compare((MedicationTask) o1, (MedicationTask) o2) : 0;
    }
}
