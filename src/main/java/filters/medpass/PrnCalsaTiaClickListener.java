/*
 * On click, opens the CalsaTiaFragment screen in a container activity for the resident of the
 * fragment's order, starting on tab index 3. It expects a result under the calsaTiaRequest code.
 */
package filters.medpass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import pe.garlavio.FragmentArgs;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import pe.selritix.Resident;
import filters.helpers.StringUtils;

public final class PrnCalsaTiaClickListener implements View.OnClickListener {
    public final PrnIntermediateFragment fragment;

    public PrnCalsaTiaClickListener(PrnIntermediateFragment prnIntermediateFragment) {
        this.fragment = prnIntermediateFragment;
    }

    @Override
    public final void onClick(View view) {
        PrnIntermediateFragment prnIntermediateFragment = this.fragment;
        Intent intent = new Intent(prnIntermediateFragment.getActivity(), CEContainerActivity.class);
        Bundle newFragmentBundle = StringUtils.newFragmentBundle(intent, "extra_fragment_class", CalsaTiaFragment.class);
        // A new Resident is built from the order's resident and stored as a serializable argument
        // under KEY_RESIDENT.
        Resident resident = new Resident(prnIntermediateFragment.order.getResident());
        newFragmentBundle.putSerializable(StringIds.KEY_RESIDENT, resident);
        newFragmentBundle.putInt(StringIds.KEY_TAB_INDEX, 3);
        // The arguments are attached to the intent only after every value is in the bundle. The
        // launch goes through the fragment, so the result is delivered back to that fragment.
        FragmentArgs.putArgsInIntent(intent, newFragmentBundle);
        prnIntermediateFragment.startActivityForResult(intent, GeneratedIds.calsaTiaRequest.intValue());
    }
}
