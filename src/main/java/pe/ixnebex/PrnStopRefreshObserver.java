package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import pe.e2.t;

/**
 * Ends the PRN refresh spinner whatever the event.
 */
public final class PrnStopRefreshObserver implements t {
    public final CalsaTiaPrnFragment fragment;

    public PrnStopRefreshObserver(CalsaTiaPrnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object event) {
        fragment.binding.refreshLayout.setRefreshing(false);
    }
}
