/*
 * Dialog button listener that passes the item and selection lists it was built with to the
 * fragment's openMedPass. The lists are held as given, so changes made to them later are seen when
 * the click arrives.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import java.util.List;

public final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    public final GroupedTaskListFragment fragment;
    public final java.util.List items;
    public final java.util.List selections;

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored, so every button of the dialog makes the same
        // call.
        this.fragment.openMedPass(this.items, this.selections);
    }

    public ConfirmClickListener(GroupedTaskListFragment groupedTaskListFragment, List list, List list2) {
        this.fragment = groupedTaskListFragment;
        this.items = list;
        this.selections = list2;
    }
}
