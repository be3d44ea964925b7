/*
 * Calls the fragment's refreshList when run; unlike GroupedTaskReloadRunnable, it leaves the
 * loading indicator as it is.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

public final class GroupedTaskRefreshRunnable implements Runnable {
    public final GroupedTaskListFragment fragment;

    public GroupedTaskRefreshRunnable(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int initToken = GroupedTaskListFragment.NO_FLAGS;
        fragment.refreshList();
    }
}
