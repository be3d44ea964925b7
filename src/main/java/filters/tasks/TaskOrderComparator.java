/*
 * Comparator for single tasks that first replaces a flagged task with its primary task. It then
 * hands the pair to a CompositeComparator built, in order, from CodeComparator, TimingComparator,
 * TimingTypeComparator and NameComparator.
 */
package filters.tasks;

import java.text.DecimalFormat;
import java.util.Comparator;

import pe.calnovan.AppUtils;
import pe.calnovan.CompositeComparator;

/**
 * Compare two tasks for sort order
 */
public final class TaskOrderComparator implements Comparator {
    public static final TaskOrderComparator INSTANCE = new TaskOrderComparator();

    @Override
    public final int compare(Object first, Object second) {
        InstructionInfo firstTask = (InstructionInfo) first;
        InstructionInfo secondTask = (InstructionInfo) second;
        Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
        // Reassigning the parameters makes the flagged substitution apply to all four comparators,
        // so two flagged tasks are compared through their primary tasks.
        first = firstTask.isFlagged() ? firstTask.getPrimaryTask() : firstTask;
        second = secondTask.isFlagged() ? secondTask.getPrimaryTask() : secondTask;
        CompositeComparator comparator = new CompositeComparator(new Comparator[]{CodeComparator.INSTANCE, TimingComparator.INSTANCE, TimingTypeComparator.INSTANCE, NameComparator.INSTANCE});
        DecimalFormat currencyFormat = AppUtils.currencyFormat;
        return comparator.compare(first, second);
    }
}
