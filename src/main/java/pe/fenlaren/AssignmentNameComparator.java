/*
 * Orders assignments by name ignoring case, so "ward b" and "Ward B" compare as 0;
 * AssignmentGroup.getAssignments sorts with it.
 */
package pe.fenlaren;

import java.util.Comparator;

public final class AssignmentNameComparator implements Comparator {
    public static final AssignmentNameComparator INSTANCE = new AssignmentNameComparator();

    @Override
    public final int compare(Object first, Object second) {
        Assignment a1 = (Assignment) first;
        Assignment a2 = (Assignment) second;
        // Reading the field makes sure Assignment.Defaults is initialized
        int initialValue = Assignment.Defaults.initialValue;
        // A null name on either side throws NullPointerException.
        return a1.getAssignmentName().compareToIgnoreCase(a2.getAssignmentName());
    }
}
