/*
 * Run via GroupedTaskLoadRunnable's post: it hides the activity's loading indicator first, then
 * refreshes the fragment's list.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

public final class GroupedTaskReloadRunnable implements Runnable {
    public final GroupedTaskListFragment fragment;

    public GroupedTaskReloadRunnable(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.activity.hideLoading();
        fragment.refreshList();
    }
}
