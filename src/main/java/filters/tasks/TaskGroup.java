/*
 * Holds a run of tasks that share a group type and builds such runs from ordered lists. groupTasks
 * walks adjacent pairs and asks each task's appliesTo whether it groups with the next. It marks
 * grouped tasks through setGroupType and emits one TaskGroup per run. reorderTasks does the same
 * for order tasks but collapses each run into one representative task. Both change the group type
 * of the tasks passed in, and callers see that change afterwards.
 */
package filters.tasks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import filters.medication.Task2;
import pe.teldania.SortableItem;
import pe.calnovan.AppUtils;
import pe.calnovan.CompositeComparator;

/**
 * A group of consecutive tasks that share a group type.
 */
public class TaskGroup implements Serializable, SortableItem {
    /**
     * TaskGroupComparator compares this by ordinal and tests it with isTasksType to choose between
     * the name and resident tie-breakers.
     */
    public GroupType type;
    public List<InstructionInfo> tasks;

    /**
     * Collapses consecutive order tasks that belong together into the first task of each group,
     * after putting flagged tasks first and then ordering by status. Tasks that are not grouped
     * are kept as they are.
     */
    public static List<InstructionInfo> reorderTasks(List<Task2> tasks) {

        // Empty input returns an empty list. A single task is returned as is, with its group type
        // untouched, because the pair loop runs only for two or more tasks.
        List<InstructionInfo> reorderedTasks = new ArrayList<>();

        if (tasks.size() == 1) {
            reorderedTasks.addAll(tasks);
        }

        int nextItemIndex = 0;
        for (int i = 0; i < tasks.size() - 1; i++) {
            List<Task2> currItemTasks = new ArrayList<>();
            InstructionInfo currItem = tasks.get(i);
            InstructionInfo nextItem = tasks.get(i + 1);
            // Trace for [A, B, C, D] where only A groups with B: i=0 marks A and B. At i=1, B is
            // marked, so run [A, B] closes and its sorted first task is emitted. At i=2, C and D
            // are emitted singly.
            if (currItem.appliesTo(nextItem, GroupType.ORDER_TASK)) {
                currItem.setGroupType(GroupType.ORDER_TASK);
                nextItem.setGroupType(GroupType.ORDER_TASK);
                if (i == tasks.size() - 2) {
                    currItemTasks = tasks.subList(nextItemIndex, tasks.size());
                }
            } else if (currItem.getGroupType() != null) {
                currItemTasks = tasks.subList(nextItemIndex, i + 1);
                if (i == tasks.size() - 2) {
                    nextItem.setGroupType(null);
                    reorderedTasks.add(nextItem);
                }
                nextItemIndex = i + 1;
            } else {
                currItem.setGroupType(null);
                reorderedTasks.add(currItem);
                if (i == tasks.size() - 2) {
                    nextItem.setGroupType(null);
                    reorderedTasks.add(nextItem);
                }
                nextItemIndex = i + 1;
            }
            if (!AppUtils.isNullOrEmpty(currItemTasks)) {
                Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
                // currItemTasks is a subList view, so this sort also reorders that range of the
                // input list.
                Collections.sort(currItemTasks, new CompositeComparator(new Comparator[]{FlaggedFirstComparator.INSTANCE, CodeComparator.INSTANCE}));
                Task2 first = (Task2) currItemTasks.get(0);
                // The representative's group type is cleared, and it takes an alert if any member
                // has one, so it stands for the whole run.
                first.setGroupType(null);
                for (Task2 task : currItemTasks) {
                    if (task.hasAlert()) {
                        first.setAlert(true);
                        break;
                    }
                }
                reorderedTasks.add(currItemTasks.get(0));
            }
        }
        return reorderedTasks;
    }

    public boolean isTasksType() {
        return this.type == GroupType.TASKS;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (other != null && TaskGroup.class == other.getClass()) {
            // Equality uses only the task lists, so groups of different types with equal tasks
            // compare equal.
            return ((TaskGroup) other).tasks.equals(this.tasks);
        } else {
            return false;
        }
    }

    @Override
    public boolean matchesKey(Comparable key) {
        // Casts the key to Integer, so a key of any other type throws ClassCastException.
        return this.getSortKey().equals((Integer) key);
    }

    public TaskGroup(List<InstructionInfo> tasks, GroupType type) {

        this.tasks = tasks;
        this.type = type;
    }

    /**
     * Constant that is always 0, read by TaskGroupComparator.
     */
    public interface Defaults {
        int VALUE = initValue();

        static int initValue() {
            return 0;
        }
    }

    /**
     * TaskGroupComparator compares types by ordinal, so this declaration order is the group order:
     * TASKS first, then RESIDENTS, HOUSE, ORDER_TASK and SINGLE.
     */
    public enum GroupType {
        TASKS,
        RESIDENTS,
        HOUSE,
        ORDER_TASK,
        SINGLE
    }

    public static List<TaskGroup> groupTasks(List<? extends InstructionInfo> tasks, GroupType groupType) {
        int startIndex = 0;
        int index = 0;
        List<TaskGroup> groups = new ArrayList<>();

        // Lists shorter than two give no groups, and tasks that never group with a neighbor are
        // dropped. For example, [A, B, C] with only A-B grouping yields one group [A, B], and C is
        // absent.
        while (index < tasks.size() - 1) {
            List<InstructionInfo> groupedTasks = new ArrayList<>();
            InstructionInfo current = tasks.get(index);
            InstructionInfo next = tasks.get(index + 1);
            if (current.appliesTo(next, groupType)) {
                current.setGroupType(groupType);
                next.setGroupType(groupType);
                if (index == tasks.size() - 2) {
                    // Copying the subList into a fresh ArrayList keeps each group's list
                    // independent of the input.
                    groupedTasks.addAll(tasks.subList(startIndex, tasks.size()));
                }
            } else if (current.getGroupType() != null) {
                groupedTasks.addAll(tasks.subList(startIndex, index + 1));
                startIndex = index + 1;
            } else {
                startIndex = index + 1;
            }
            if (!AppUtils.isNullOrEmpty(groupedTasks)) {
                groups.add(new TaskGroup(groupedTasks, groupType));
            }
            index++;
        }
        return groups;
    }

    /**
     * groupTasks builds groups only from non-empty ranges, but a group made elsewhere with an
     * empty list throws IndexOutOfBoundsException here.
     */
    public InstructionInfo getFirstTask() {
        return this.tasks.get(0);
    }

    @Override
    public Integer getSortKey() {
        return hashCode();
    }
}
