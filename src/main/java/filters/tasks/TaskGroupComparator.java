/*
 * Comparator for TaskGroup values that compares each group's representative task: the first task,
 * or that task's primary task when the first task is flagged. It applies
 * InstructionInfo.Comparators.GROUP_ORDER first, then the group type ordinal. It then breaks ties
 * by name for TASKS groups, or by resident details followed by DurationComparator.
 */
package filters.tasks;

import java.util.Comparator;

import pe.synevia.Details;

/**
 * Compare two roll-ups. Each item in the roll-up is the of same type.
 * Compare the first item of each list.
 */
public final class TaskGroupComparator implements Comparator {
    public static final TaskGroupComparator INSTANCE = new TaskGroupComparator();

    @Override
    public final int compare(Object first, Object second) {
        TaskGroup firstGroup = (TaskGroup) first;
        TaskGroup secondGroup = (TaskGroup) second;
        int defaultValue = TaskGroup.Defaults.VALUE;
        // The flagged substitution made here feeds every later tie-breaker, including the name,
        // resident and duration comparisons.
        InstructionInfo firstTask = firstGroup.getFirstTask().isFlagged() ? firstGroup.getFirstTask().getPrimaryTask() : firstGroup.getFirstTask();
        InstructionInfo secondTask = secondGroup.getFirstTask().isFlagged() ? secondGroup.getFirstTask().getPrimaryTask() : secondGroup.getFirstTask();
        int result = InstructionInfo.Comparators.GROUP_ORDER.compare(firstTask, secondTask);
        if (result == 0) {
            result = firstGroup.type.compareTo(secondGroup.type);
            // When the types differ and either one is TASKS, the type result stands; for example,
            // TASKS against HOUSE is negative. When the types differ and neither is TASKS, such as
            // RESIDENTS against HOUSE, the type result is overwritten by the resident comparison.
            if (result == 0 || !firstGroup.isTasksType() && !secondGroup.isTasksType()) {
                if (firstGroup.isTasksType()) {
                    Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
                    result = firstTask.getName().compareToIgnoreCase(secondTask.getName());
                } else {
                    Comparator<Details> residentOrder = Details.Ordering.DEFAULT;
                    Details firstDetails;
                    if (firstTask.getResidentDetails().c()) {
                        firstDetails = (Details) firstTask.getResidentDetails().a();
                    } else {
                        // When c() is false, a Details built from pe.stream.Optional.EMPTY is compared instead.
                        firstDetails = new Details((pe.stream.Optional) pe.stream.Optional.EMPTY);
                    }

                    Details secondDetails;
                    if (secondTask.getResidentDetails().c()) {
                        secondDetails = (Details) secondTask.getResidentDetails().a();
                    } else {
                        secondDetails = new Details((pe.stream.Optional) pe.stream.Optional.EMPTY);
                    }

                    result = residentOrder.compare(firstDetails, secondDetails);
                    // This last tie-breaker separates only tasks whose schedules are both
                    // DURATION; otherwise the result stays 0.
                    if (result == 0) {
                        Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
                        result = DurationComparator.INSTANCE.compare(firstTask, secondTask);
                    }
                }
            }
        }

        return result;
    }
}
