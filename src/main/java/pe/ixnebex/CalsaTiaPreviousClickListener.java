/*
 * Moves the resident screen to the previous id in itemIds and opens it, wrapping from the first
 * back to the last.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import java.util.List;

import pe.calsatia.CalsaTiaViewModel;

public final class CalsaTiaPreviousClickListener implements android.view.View.OnClickListener {
    public final CalsaTiaFragment fragment;

    public CalsaTiaPreviousClickListener(CalsaTiaFragment calsaTiaFragment) {
        this.fragment = calsaTiaFragment;
    }

    @Override
    public final void onClick(View view) {
        CalsaTiaFragment calsaTiaFragment = this.fragment;
        CalsaTiaViewModel calsaTiaViewModel = calsaTiaFragment.profileViewModel;
        List<Integer> list = calsaTiaViewModel.itemIds;
        // Decremented before the check: with four ids and selectedIndex 0 it becomes -1, is set to
        // size minus one (3), and the last id is opened.
        calsaTiaViewModel.selectedIndex--;
        // Wraps around to the last resident
        if (calsaTiaViewModel.selectedIndex < 0) {
            calsaTiaViewModel.selectedIndex = list.size() - 1;
        }
        calsaTiaFragment.openResident(list.get(calsaTiaViewModel.selectedIndex));
    }
}
