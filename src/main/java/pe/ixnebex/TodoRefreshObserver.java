package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import androidx.lifecycle.Observer;

/**
 * Ends the to-do refresh spinner on any emission.
 */
public final class TodoRefreshObserver implements Observer {
    public final CalsaTiaTodoFragment fragment;

    public TodoRefreshObserver(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object ignored) {
        fragment.binding.swipeRefreshLayout.setRefreshing(false);
    }
}
