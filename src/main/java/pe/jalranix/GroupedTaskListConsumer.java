/*
 * Observer for a loaded task list: it hides the activity's loading indicator, then passes the list
 * to updateOrderTask with the fragment's selected resident.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import java.util.List;

import pe.observer.DataObserver;

public final class GroupedTaskListConsumer implements DataObserver {
    public final GroupedTaskListFragment fragment;

    public GroupedTaskListConsumer(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        List tasks = (List) o;
        fragment.activity.hideLoading();
        // selectedResident is read when the data arrives, not when this observer was made.
        fragment.updateOrderTask(fragment.selectedResident, tasks);
    }
}
