package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import pe.e2.t;

/**
 * Ends the to-do refresh spinner on any emission.
 */
public final class TodoRefreshObserver implements t {
    public final CalsaTiaTodoFragment fragment;

    public TodoRefreshObserver(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object ignored) {
        fragment.binding.refreshLayout.setRefreshing(false);
    }
}
