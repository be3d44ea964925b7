/*
 * Observes scan results for CalsaTiaFragment and turns each one into navigation. A fixed marker
 * string opens a lookup screen that lists the fragment's sorted tasks for manual choice. Any other
 * string is treated as barcode text: it is split into matches and filtered against the resident's
 * tasks, and then the fragment's barcode cart is launched.
 */
package pe.ixnebex;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.medpass.MedPassOrderTaskLookupFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import java.util.List;

import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import pe.garlavio.FragmentArgs;
import pe.garsano.BarcodeScanUtils;
import filters.helpers.StringUtils;
import androidx.lifecycle.Observer;

public final class CalsaTiaItemSelectListener implements Observer {
    public final CalsaTiaFragment fragment;

    public CalsaTiaItemSelectListener(CalsaTiaFragment calsaTiaFragment) {
        this.fragment = calsaTiaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CalsaTiaFragment calsaTiaFragment = this.fragment;
        String str = (String) obj;
        // The marker is checked before any parsing, so it never reaches the barcode extractor;
        // calling equals on the literal also copes with a null value.
        if ("SCAN_BARCODE_RESULT_SELECT_FROM_LIST".equals(str)) {
            // The container activity hosts MedPassOrderTaskLookupFragment, with the tasks and the
            // resident in its arguments bundle; the choice comes back under REQUEST_SCAN_TASK.
            Intent intent = new Intent(calsaTiaFragment.getActivity(), CEContainerActivity.class);
            Bundle extra_fragment_class = StringUtils.createFragmentBundle(intent, "extra_fragment_class", MedPassOrderTaskLookupFragment.class);
            StringUtils.putListExtra(calsaTiaFragment.getSortedTasks(), extra_fragment_class, StringIds.EXTRA_TASKS);
            extra_fragment_class.putSerializable(StringIds.EXTRA_RESIDENT, calsaTiaFragment.profileViewModel.resident);
            FragmentArgs.putArgsInIntent(intent, extra_fragment_class);
            calsaTiaFragment.startActivityForResult(intent, GeneratedIds.REQUEST_SCAN_TASK.intValue());
            return;
        }
        List extractMatches = BarcodeScanUtils.extractMatches(str);
        // getSortedTasks is called once for filtering and again for the cart, so both calls read
        // the fragment's list as it is at this moment.
        calsaTiaFragment.launchBarcodeCart(extractMatches, BarcodeScanUtils.filterBarcodes(calsaTiaFragment.profileViewModel.resident, extractMatches, calsaTiaFragment.getSortedTasks()), calsaTiaFragment.getSortedTasks());
    }
}
