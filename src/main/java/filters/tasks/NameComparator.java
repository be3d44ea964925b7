/*
 * Comparator that orders tasks by getName() using String.compareToIgnoreCase, so "apple" and
 * "Apple" tie; a null name on either side throws NullPointerException.
 */
package filters.tasks;

import java.util.Comparator;

/**
 * Orders tasks by name, ignoring case.
 */
public final class NameComparator implements Comparator {
    public static final NameComparator INSTANCE = new NameComparator();

    @Override
    public final int compare(Object first, Object second) {
        InstructionInfo firstTask = (InstructionInfo) first;
        InstructionInfo secondTask = (InstructionInfo) second;
        Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
        return firstTask.getName().compareToIgnoreCase(secondTask.getName());
    }
}
