/*
 * Moves the resident screen to the next id in itemIds and opens it, wrapping from the end back to
 * the first.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import java.util.List;

import pe.calsatia.CalsaTiaViewModel;

public final class CalsaTiaNextClickListener implements android.view.View.OnClickListener {
    public final CalsaTiaFragment fragment;

    public CalsaTiaNextClickListener(CalsaTiaFragment calsaTiaFragment) {
        this.fragment = calsaTiaFragment;
    }

    @Override
    public final void onClick(View view) {
        CalsaTiaFragment calsaTiaFragment = this.fragment;
        CalsaTiaViewModel calsaTiaViewModel = calsaTiaFragment.profileViewModel;
        List<Integer> list = calsaTiaViewModel.itemIds;
        // The index is advanced before the bounds check: with three ids and selectedIndex 2 it
        // becomes 3, is reset to 0, and the first id is opened.
        calsaTiaViewModel.selectedIndex++;
        // Wraps around to the first resident
        if (calsaTiaViewModel.selectedIndex >= list.size()) {
            calsaTiaViewModel.selectedIndex = 0;
        }
        calsaTiaFragment.openResident(list.get(calsaTiaViewModel.selectedIndex));
    }
}
