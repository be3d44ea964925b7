/*
 * Opens the container activity hosting ApplyToAllFragment for the fragment's task group in
 * group-by-resident mode, and asks for a result under the APPLY_TO_ALL request code.
 */
package pe.jalranix;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;
import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import pe.garlavio.FragmentArgs;
import pe.solrovan.StringIds;
import pe.constants.RequestCodes;
import filters.helpers.StringUtils;

public final class OpenApplyToAllRunnable implements Runnable {
    public final GroupedTaskListFragment fragment;

    public OpenApplyToAllRunnable(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int initToken = GroupedTaskListFragment.NO_FLAGS;
        final Intent intent = new Intent(fragment.getActivity(), CEContainerActivity.class);
        final Bundle extras;
        // The hosted fragment class goes in under extra_fragment_class; the returned bundle then
        // takes the group and mode arguments.
        extras = StringUtils.createBundle(intent, "extra_fragment_class", ApplyToAllFragment.class);
        extras.putSerializable(StringIds.TASK_GROUP, fragment.viewModel.group);
        extras.putSerializable(StringIds.APPLY_MODE, ApplyToAllFragment.ApplyMode.GROUP_BY_RESIDENT);
        // Runs after both puts, so the task group and apply mode are already in the bundle here.
        FragmentArgs.putArgsInIntent(intent, extras);
        // The result comes back to the fragment's onActivityResult with this same request code.
        fragment.startActivityForResult(intent, RequestCodes.APPLY_TO_ALL.intValue());
    }
}
