/*
 * LiveData observer that stops the pull-to-refresh spinner on CalsaTiaInfoFragment on every
 * change, whatever value arrives.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaInfoFragment;

import androidx.lifecycle.Observer;

public final class CalsaTiaInfoHideListener implements Observer {
    public final CalsaTiaInfoFragment fragment;

    public CalsaTiaInfoHideListener(CalsaTiaInfoFragment calsaTiaInfoFragment) {
        this.fragment = calsaTiaInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.binding.refreshLayout.setRefreshing(false);
    }
}
