/*
 * Runnable, registered by CalsaTiaMenuItemListener as the unscheduled-task action, that opens
 * UnscheduledTaskFragment inside CEContainerActivity for the fragment's current resident.
 */
package pe.ixnebex;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.resident.UnscheduledTaskFragment;

import pe.solrovan.StringIds;
import pe.garlavio.FragmentArgs;
import filters.helpers.StringUtils;

public final class CalsaTiaUnscheduledTaskStarter implements Runnable {
    public final CalsaTiaFragment fragment;

    public CalsaTiaUnscheduledTaskStarter(CalsaTiaFragment calsaTiaFragment) {
        this.fragment = calsaTiaFragment;
    }

    @Override
    public final void run() {
        CalsaTiaFragment calsaTiaFragment = this.fragment;
        int i = CalsaTiaFragment.NONE;
        Intent intent = new Intent(calsaTiaFragment.activity, CEContainerActivity.class);
        // The resident is put into the bundle under StringIds.RESIDENT, and the bundle is attached
        // to the intent by FragmentArgs.putArgsInIntent before launch.
        Bundle extra_fragment_class = StringUtils.createFragmentBundle(intent, "extra_fragment_class", UnscheduledTaskFragment.class);
        extra_fragment_class.putSerializable(StringIds.RESIDENT, calsaTiaFragment.profileViewModel.resident);
        FragmentArgs.putArgsInIntent(intent, extra_fragment_class);
        // Request code 0 means any result comes back to the fragment's onActivityResult under that
        // code.
        calsaTiaFragment.startActivityForResult(intent, 0);
    }
}
