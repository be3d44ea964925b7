/*
 * Does the same as GroupedCloseClickListener, setting result -1 and pressing back, but as a
 * Runnable that can be posted or scheduled.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

public final class GroupedCloseRunnable implements Runnable {

    public final GroupedTaskListFragment fragment;

    public GroupedCloseRunnable(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        GroupedTaskListFragment fragment = this.fragment;
        fragment.activity.setResult(-1);
        fragment.getActivity().onBackPressed();
    }
}
