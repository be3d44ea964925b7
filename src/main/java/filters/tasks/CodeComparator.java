/*
 * Comparator that orders InstructionInfo inputs by the compareTo of their getStatus() values.
 * TaskOrderComparator uses it as its first key, and TaskGroup.reorderTasks uses it after
 * flagged-first ordering.
 */
package filters.tasks;

import java.util.Comparator;

/**
 * Orders tasks by status.
 */
public final class CodeComparator implements Comparator {
    public static final CodeComparator INSTANCE = new CodeComparator();

    @Override
    public final int compare(Object first, Object second) {
        InstructionInfo firstTask = (InstructionInfo) first;
        InstructionInfo secondTask = (InstructionInfo) second;
        Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
        return firstTask.getStatus().compareTo(secondTask.getStatus());
    }
}
