/*
 * Builds and opens the apply-to-all documentation screen for the items held by the fragment's
 * profile view model. When run, it wraps the items in a resident-type TaskGroup and attaches one
 * resident-based Details object to each non-house task. It then packs the group and fixed options
 * into a bundle, attaches the bundle to an Intent for CEContainerActivity, and starts that
 * activity.
 */
package pe.ixnebex;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import java.util.List;

import pe.garlavio.FragmentArgs;
import filters.helpers.StringUtils;
import pe.solrovan.StringIds;
import pe.stream.Optional;
import pe.selritix.Resident;
import pe.synevia.Details;
import filters.medication.Task2;
import filters.tasks.TaskGroup;

public final class ApplyToAllLauncher implements Runnable {

    public final CalsaTiaFragment fragment;

    public ApplyToAllLauncher(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CalsaTiaFragment fragment = this.fragment;
        List items = fragment.profileViewModel.getItems();
        // With an empty list no TaskGroup is built and no screen opens, so running this does
        // nothing.
        if (!items.isEmpty()) {
            TaskGroup taskGroup = new TaskGroup(items, TaskGroup.GroupType.RESIDENTS);
            Resident resident = fragment.profileViewModel.resident;
            // With a null resident the tasks keep whatever details they already had, and the
            // screen still opens.
            if (resident != null) {
                // One Details instance is shared by every resident (non-house) task.
                Details details = new Details(Optional.of(resident));
                for (filters.tasks.InstructionInfo instruction : taskGroup.tasks) {
                    if (!instruction.isHouseTask()) {
                        instruction.setDetails(details);
                    }
                }
            }
            Intent intent = new Intent(fragment.activity, CEContainerActivity.class);
            // The extras below go into the bundle returned by this helper, so they must all be put
            // before FragmentArgs.putArgsInIntent attaches it.
            Bundle b = StringUtils.putExtraAndCreateBundle(intent, "extra_fragment_class", ApplyToAllFragment.class);
            b.putSerializable(StringIds.TASK_GROUP, taskGroup);
            b.putStringArray(StringIds.SELECTED_IDS, new String[]{"-99"});
            b.putBoolean(StringIds.DURATION_TYPE_SHIFT, true);
            b.putSerializable(StringIds.APPLY_MODE, ApplyToAllFragment.ApplyMode.RESIDENT);
            FragmentArgs.putArgsInIntent(intent, b);
            fragment.startActivityForResult(intent, 0);
        }
    }
}
