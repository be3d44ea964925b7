package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import pe.bribeno.Task;
import pe.view.ViewUtils2;

/**
 * Applies the chosen option to a task and updates its row at the given position.
 */
public final class ItemUpdateConsumer implements com.annimon.stream.function.Consumer<Integer> {

    public final GroupedTaskListFragment fragment;
    public final Task task;
    public final int position;

    public ItemUpdateConsumer(GroupedTaskListFragment fragment, Task task, int position) {
        this.fragment = fragment;
        this.task = task;
        this.position = position;
    }

    @Override
    public final void accept(Integer optionIndex) {
        GroupedTaskListFragment fragment = this.fragment;
        final Task task = this.task;
        final int position = this.position;

        // optionIndex is the client id of the group entry: the task takes that entry's resident.
        task.setResident(fragment.viewModel.entriesByKey.get(optionIndex));
        task.updateTask();

        // Drop the task from the list when its copy no longer belongs to the selected resident.
        if (task.isActive()) {
            Task copy = task;
            if (!copy.belongsTo2(fragment.selectedResident, fragment.selectedResident.getStatus())) {
                // Removing the row shifts every later row up by one.
                fragment.viewModel.group.tasks.remove(position);
            } else {
                fragment.viewModel.group.tasks.set(position, task);
            }
        } else {
            // Inactive tasks always stay at their position.
            fragment.viewModel.group.tasks.set(position, task);
        }

        ViewUtils2.postOnUi(new GroupedTaskRefreshRunnable(fragment));
    }
}
