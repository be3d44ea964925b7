/*
 * Orders staff assignments by the time of day their shift starts: a 07:00 start before a 15:00
 * start gives -1, and equal starts give 0.
 */
package pe.fenlaren;

import java.util.Comparator;

public final class ShiftStartComparator implements Comparator {
    public static final ShiftStartComparator INSTANCE = new ShiftStartComparator();

    @Override
    public final int compare(Object first, Object second) {
        StaffAssignment a1 = (StaffAssignment) first;
        StaffAssignment a2 = (StaffAssignment) second;
        // Reading the field makes sure StaffAssignment.Defaults is initialized
        int initialValue = StaffAssignment.Defaults.initialValue;

        // Only the start is compared, so an overnight shift starting at 23:00 sorts after a day
        // shift starting at 07:00; a null start throws.
        return StaffAssignment.shiftStartOf(a1).isBefore(StaffAssignment.shiftStartOf(a2)) ? -1 : (StaffAssignment.shiftStartOf(a1).isAfter(StaffAssignment.shiftStartOf(a2)) ? 1 : 0);
    }
}
