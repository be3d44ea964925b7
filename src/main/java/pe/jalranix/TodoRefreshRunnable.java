/*
 * Turns a flat instruction list into the ordered group view models for the To-Do screen. It first
 * applies pending changes on open, active tasks. It then builds TASKS, HOUSE and RESIDENTS groups,
 * marks unassigned items as SINGLE and wraps single tasks in their own groups. Finally it saves
 * changes on the active tasks in all groups and posts the sorted, wrapped groups to the fragment's
 * group LiveData. The chains of ObjFilter, ObjMap and ObjSorted are lazy, and each while loop
 * drives its chain.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pe.bribeno.Task;
import filters.tasks.ResidentComparator;
import filters.tasks.InstructionInfo;
import filters.tasks.ScheduledRangePredicate;
import filters.tasks.SingleTaskPredicate;
import filters.tasks.TaskGroup;
import filters.tasks.TaskGroupComparator;
import filters.tasks.UnassignedPredicate;
import pe.calsato.TaskGroupViewModel;

public final class TodoRefreshRunnable implements Runnable {

    public final TodoFragment fragment;
    public final List<InstructionInfo> tasks;

    public TodoRefreshRunnable(TodoFragment fragment, List<InstructionInfo> tasks) {
        this.fragment = fragment;
        this.tasks = tasks;
    }

    @Override
    public final void run() {
        final TodoFragment fragment = this.fragment;
        final List<InstructionInfo> tasks = this.tasks;

        // Group types are reset first, so the only SINGLE marks left are the ones set later in
        // this run.
        for (InstructionInfo item : tasks) {
            item.setGroupType(null);
        }

        List<TaskGroup> groupedTasks;

        // apply pending changes of open, active tasks
        Iterator<InstructionInfo> open = new com.annimon.stream.operator.ObjFilter<>(
                new filters.iteration.ListSource<>(tasks),
                (com.annimon.stream.function.Predicate<InstructionInfo>) InstructionInfo::isOpen
        );

        // Open items are cast to Task before the active check, so every open item must be a Task
        // or the cast throws.
        Iterator<Task> tasksIter = new com.annimon.stream.operator.ObjFilter<>(
                new com.annimon.stream.operator.ObjMap<>(open, TaskCastMapper.INSTANCE),
                (com.annimon.stream.function.Predicate<Task>) Task::isActive
        );

        while (tasksIter.hasNext()) {
            // Changes are applied before any grouping, so the filters and sorts below see the
            // updated state of each active task.
            tasksIter.next().applyChanges();
        }

        // handle TASKS group
        java.util.Iterator<InstructionInfo> groupTasksIter = new com.annimon.stream.operator.ObjSorted<>(
                new com.annimon.stream.operator.ObjFilter<>(
                        new com.annimon.stream.operator.ObjFilter<>(
                                new filters.iteration.ListSource<>(tasks),
                                NotDoneFilter.INSTANCE
                        ),
                        ScheduledRangePredicate.INSTANCE
                ),
                InstructionInfo.SortOrders.BY_TIME
        );

        List<InstructionInfo> itemsToGroup = new ArrayList<>();
        while (groupTasksIter.hasNext()) {
            itemsToGroup.add(groupTasksIter.next());
        }

        // This copy is a mutable ArrayList, because the HOUSE, RESIDENTS and single groups are
        // appended to it.
        groupedTasks = new ArrayList<>(
                TaskGroup.groupTasks(itemsToGroup, TaskGroup.GroupType.TASKS)
        );

        // Handle HOUSE group
        groupTasksIter = new com.annimon.stream.operator.ObjSorted<>(
                new com.annimon.stream.operator.ObjFilter<>(
                        new filters.iteration.ListSource<>(tasks),
                        (com.annimon.stream.function.Predicate<InstructionInfo>) InstructionInfo::isDone
                ),
                ResidentComparator.INSTANCE
        );

        // HOUSE takes the done items, ordered by ResidentComparator.
        itemsToGroup = new ArrayList<>();
        while (groupTasksIter.hasNext()) {
            itemsToGroup.add(groupTasksIter.next());
        }

        groupedTasks.addAll(TaskGroup.groupTasks(itemsToGroup, TaskGroup.GroupType.HOUSE));

        // Handle RESIDENT group.
        groupTasksIter = new com.annimon.stream.operator.ObjSorted<>(
                new com.annimon.stream.operator.ObjFilter<>(
                        new com.annimon.stream.operator.ObjFilter<>(
                                new filters.iteration.ListSource<>(tasks),
                                UnfinishedTaskPredicate.INSTANCE
                        ),
                        UnassignedPredicate.INSTANCE
                ),
                InstructionInfo.SortOrders.BY_NAME
        );

        itemsToGroup = new ArrayList<>();
        while (groupTasksIter.hasNext()) {
            itemsToGroup.add(groupTasksIter.next());
        }

        groupedTasks.addAll(TaskGroup.groupTasks(itemsToGroup, TaskGroup.GroupType.RESIDENTS));

        // Handle ordered items;
        Iterator<InstructionInfo> ordered = new com.annimon.stream.operator.ObjFilter<>(
                new filters.iteration.ListSource<>(tasks),
                UnassignedPredicate.INSTANCE
        );

        while (ordered.hasNext()) {
            InstructionInfo item = ordered.next();
            item.setGroupType(TaskGroup.GroupType.SINGLE);
        }

        // Create singleton groups for single tasks.
        Iterator<TaskGroup> orderedItems = new com.annimon.stream.operator.ObjMap<>(
                new com.annimon.stream.operator.ObjFilter<>(
                        new filters.iteration.ListSource<>(tasks),
                        SingleTaskPredicate.INSTANCE
                ),
                SingleTaskMapper.INSTANCE
        );

        while (orderedItems.hasNext()) {
            groupedTasks.add(orderedItems.next());
        }

        // flush any state changes
        Iterator<InstructionInfo> activeItems = new com.annimon.stream.operator.ObjFilter<>(
                new com.annimon.stream.operator.ObjFlatMap<>(new filters.iteration.ListSource<>(groupedTasks), GroupTasksFunction.INSTANCE),
                (com.annimon.stream.function.Predicate<InstructionInfo>) InstructionInfo::isActive
        );

        Iterator<Task> flushIterator = new com.annimon.stream.operator.ObjMap<>(
                activeItems,
                TaskCastMapper.INSTANCE
        );

        while (flushIterator.hasNext()) {
            flushIterator.next().saveChanges();
        }

        ArrayList<TaskGroupViewModel> viewModelGroups = new ArrayList<>();
        // The groups are sorted by TaskGroupComparator only at this point, so the order in which
        // they were built does not decide the display order.
        Iterator<TaskGroupViewModel> viewModels = new com.annimon.stream.operator.ObjMap<>(
                new com.annimon.stream.operator.ObjSorted<>(
                        new filters.iteration.ListSource<>(groupedTasks),
                        TaskGroupComparator.INSTANCE
                ),
                new WrappedItemMapper(fragment)
        );

        while (viewModels.hasNext()) {
            viewModelGroups.add(viewModels.next());
        }

        // postValue is the LiveData call that may be made off the main thread. This runnable is
        // posted to the fragment's worker thread.
        fragment.groupLiveData.postValue(viewModelGroups);
    }
}
