/*
 * Dialog listener that reloads the fragment's resident order tasks on a click. The dialog and
 * button index are ignored, so every button of the dialog has the same effect.
 */
package pe.jalranix;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

public final class GroupedTaskActionListener implements android.content.DialogInterface.OnClickListener {

    public final GroupedTaskListFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.loadResidentOrderTasks();
    }

    public GroupedTaskActionListener(GroupedTaskListFragment groupedTaskListFragment) {
        this.fragment = groupedTaskListFragment;
    }

}
