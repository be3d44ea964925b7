/*
 * Comparator that places flagged tasks ahead of unflagged ones; two flagged or two unflagged tasks
 * tie.
 */
package filters.tasks;

import java.util.Comparator;

/**
 * Puts flagged tasks before the others.
 */
public final class FlaggedFirstComparator implements Comparator {
    public static final FlaggedFirstComparator INSTANCE = new FlaggedFirstComparator();

    @Override
    public final int compare(Object first, Object second) {
        InstructionInfo firstTask = (InstructionInfo) first;
        InstructionInfo secondTask = (InstructionInfo) second;
        Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
        // The arguments are swapped on purpose. With only the first task flagged,
        // Boolean.compare(false, true) is negative, so the flagged task sorts earlier.
        return Boolean.compare(secondTask.isFlagged(), firstTask.isFlagged());
    }
}
