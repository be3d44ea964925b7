/*
 * On click, sets the activity's result and then leaves the grouped task list through a back press.
 */
package pe.jalranix;

import android.view.View;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

public final class GroupedCloseClickListener implements View.OnClickListener {
    public final GroupedTaskListFragment fragment;

    public GroupedCloseClickListener(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        GroupedTaskListFragment fragment = this.fragment;
        // The result has to be set before the back press so that the caller receives -1, the value
        // of Activity.RESULT_OK.
        fragment.activity.setResult(-1);
        fragment.getActivity().onBackPressed();
    }
}
