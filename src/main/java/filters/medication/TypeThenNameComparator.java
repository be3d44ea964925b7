/*
 * Orders medication tasks by the ordinal of their schedule type in TaskSchedule.ScheduleType, then
 * by display name ignoring case, so reordering that enum's constants changes the sort; tasks of
 * the same type named "b" and "A" put "A" first.
 */
package filters.medication;

import java.util.Comparator;

public final class TypeThenNameComparator implements Comparator<MedicationTask> {
    public static final TypeThenNameComparator INSTANCE = new TypeThenNameComparator();

    @Override
    public final int compare(MedicationTask left, MedicationTask right) {
        final MedicationTask first = left;
        final MedicationTask second = right;
        final Comparator<MedicationTask> defaultComparator = MedicationTask.defaultComparator;
        int numberCompare = Integer.compare(first.getSchedule().getType().ordinal(), second.getSchedule().getType().ordinal());
        if (numberCompare == 0) {
            numberCompare = first.getDisplayName().compareToIgnoreCase(second.getDisplayName());
        }
        return numberCompare;
    }
}
