/*
 * Does no work itself: it posts a GroupedTaskReloadRunnable through ViewUtils2.postToMain, so
 * hiding the loading indicator and refreshing happen there.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import pe.view.ViewUtils2;

public final class GroupedTaskLoadRunnable implements Runnable {
    public final GroupedTaskListFragment fragment;

    public GroupedTaskLoadRunnable(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ViewUtils2.postToMain(new GroupedTaskReloadRunnable(fragment));
    }
}
