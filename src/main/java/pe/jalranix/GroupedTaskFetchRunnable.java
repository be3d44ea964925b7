/*
 * Runnable that builds a task-list request for the patient of the fragment's current group and
 * starts it under the owner's active id. The parameters are first filled from the shared filter
 * state in ResidentManager. They are then pinned to the first task's patient and limited by the
 * patients filter.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import pe.fenbemex.TaskRepository.TaskListCall;
import pe.fenbemex.TaskRepository.TaskListCall.TaskListFilter;
import pe.fenbemex.TaskRepository.TaskListCall.TaskListParamsBuilder;
import pe.torvoza.ResidentManager;

public final class GroupedTaskFetchRunnable implements Runnable {

    public final GroupedTaskListFragment fragment;

    @Override
    public final void run() {
        GroupedTaskListFragment fragment = this.fragment;
        TaskListParamsBuilder taskListParamsBuilder = new TaskListParamsBuilder();
        taskListParamsBuilder.fromSource(ResidentManager.INSTANCE.filterState);
        Object patientId = fragment.viewModel.group.getFirstTask().getPatientId().value;
        // With no patient id on the first task, params.patientId stays as fromSource left it.
        if (patientId != null) {
            // The cast throws ClassCastException if the value is not an Integer.
            taskListParamsBuilder.params.patientId = (Integer) patientId;
        }
        taskListParamsBuilder.addFilter(TaskListFilter.patients);
        new TaskListCall(taskListParamsBuilder.params).withContext(fragment.getOwner().activeId).start();
    }

    public GroupedTaskFetchRunnable(GroupedTaskListFragment groupedTaskListFragment) {
        this.fragment = groupedTaskListFragment;
    }
}
