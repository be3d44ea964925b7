/*
 * Responds to a new list of To-Do group view models by updating the list, the empty state and the
 * badge count of pending tasks. It then either reports failed loads through a retry dialog or
 * records the refresh time.
 */
package pe.jalranix;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import filters.tasks.InstructionInfo;
import filters.tasks.RetryItemType;
import filters.tasks.TaskGroup;
import pe.calsato.FlagHolder;
import pe.calsato.TaskGroupViewModel;
import pe.calnovan.AppUtils;
import pe.calnovan.DateTimes;

public final class TaskCountCallback implements androidx.lifecycle.Observer {

    public final TodoFragment fragment;

    public TaskCountCallback(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List<TaskGroupViewModel> groups = (List<TaskGroupViewModel>) o;
        fragment.getOwner().registry.post(new FlagHolder(false));
        fragment.updateListState(2);
        // The adapter gets the full group list. Only the count below is limited to pending tasks.
        fragment.sectionAdapter.setItems(groups);
        fragment.binding.todoList.setEmpty(groups.isEmpty());

        // Only tasks passing NotDoneFilter count, and a null group adds 0. Example: groups
        // with 3 and 2 pending tasks plus a null group give 5.
        int taskCount = 0;
        final Iterator<TaskGroupViewModel> iterator = groups.iterator();
        while (iterator.hasNext()) {
            TaskGroup group = iterator.next().group;
            int groupTotal = 0;
            if (group != null) {
                // count the tasks of the group that pass the pending filter
                pe.stream.IteratorWrapper<InstructionInfo> stream = pe.stream.IteratorWrapper.of(group.tasks);
                // The ObjFilter is lazy, and the loop that follows pulls each pending task, so
                // groupTotal is the size of what the filter let through.
                Iterator<InstructionInfo> pending = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, NotDoneFilter.INSTANCE);
                List<InstructionInfo> pendingTasks = new ArrayList<>();
                while (pending.hasNext()) {
                    pendingTasks.add(pending.next());
                }
                groupTotal = pendingTasks.size();
            }

            taskCount += groupTotal;
        }
        fragment.binding.setTodoCount(taskCount);

        // The retry dialog shows only when some retry items were collected. A null or empty
        // collection takes the else branch instead.
        if (!AppUtils.isNullOrEmpty(fragment.retryItems)) {
            String retryMsg = fragment.getString(
                    R.string.retry_error_msg,
                    RetryItemType.getRetryListText(fragment.activity, fragment.retryItems)
            );
            fragment.activity.showRetryDialog(
                    retryMsg,
                    new TodoFilterDialogListener(fragment)
            );
            // Clearing after the dialog is shown stops the same failures from being reported again
            // on the next emission.
            fragment.retryItems.clear();

            // After a failure only the spinner stops, and the last-refresh time is left unchanged.
            // A successful load stamps the current time instead.
            fragment.binding.swipeRefresh.stopRefreshing();
        } else {
            fragment.binding.swipeRefresh.setLastRefresh(DateTimes.now());
        }
    }
}
