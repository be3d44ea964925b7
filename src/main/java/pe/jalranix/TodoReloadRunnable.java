/*
 * Rebuilds the full To-Do task list by merging service, house and order tasks, dropping other
 * floors' tasks and applying the search text. It then publishes the list and schedules a UI
 * refresh.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pe.w5.AppDynamicsTracker;
import filters.tasks.InstructionInfo;
import pe.view.ViewUtils2;

public final class TodoReloadRunnable implements Runnable {

    public final TodoFragment fragment;

    public TodoReloadRunnable(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TodoFragment fragment = this.fragment;

        // The sync timer stops as soon as the reload starts, before the list is built.
        AppDynamicsTracker.stopTimer2(fragment.syncEvent);

        // Merging into a new list leaves the fragment's source lists untouched by the removeIf
        // below. Order tasks come last because they are built fresh on each call.
        List<InstructionInfo> allTasks =
                new ArrayList<>(fragment.serviceTasks);
        allTasks.addAll(fragment.houseTasks);
        allTasks.addAll(fragment.buildOrderTaskList());
        // A chosen floor keeps the tasks of the residents on it.
        allTasks.removeIf(new OtherFloorPredicate(fragment));

        // Filter the task list if searching.
        if (ViewUtils2.isNotEmpty(fragment.searchText)) {
            Iterator<InstructionInfo> filteredList = new com.annimon.stream.operator.ObjFilter<>(
                    new filters.iteration.ListSource<>(allTasks),
                    new TodoNameSearchPredicate(fragment)
            );

            // The search result replaces allTasks, so only matching tasks are published. An empty
            // search keeps every task left after the floor filter.
            allTasks = new ArrayList<>();
            while (filteredList.hasNext()) {
                allTasks.add(filteredList.next());
            }
        }

        // The refreshing flag is set before setValue. The observers of taskLiveData run
        // synchronously inside setValue, so they already see it set.
        fragment.refreshing = true;
        // LiveData.setValue must be called on the main thread, so this runnable needs to run
        // there.
        fragment.taskLiveData.setValue(allTasks);
        ViewUtils2.postOnUi(new TodoListRefreshRunnable(fragment));
    }
}
