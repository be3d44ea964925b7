/*
 * Stops the PRN list's refresh spinner on any emitted value, ignoring the value itself.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import androidx.lifecycle.Observer;

public final class PrnStopRefreshObserver implements Observer {
    public final CalsaTiaPrnFragment fragment;

    public PrnStopRefreshObserver(CalsaTiaPrnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object event) {
        fragment.binding.refreshLayout.setRefreshing(false);
    }
}
