/*
 * Observer that binds each emitted category list to the PRN filter bar. The view model's
 * refreshing flag is passed to the bind and then cleared, so the next emission passes false unless
 * something sets the flag again. A non-empty list shows the bar; an empty one leaves its
 * visibility unchanged.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class PrnListUpdateObserver implements Observer {

    public final CalsaTiaPrnFragment fragment;

    public PrnListUpdateObserver(CalsaTiaPrnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CalsaTiaPrnFragment fragment = this.fragment;
        List t = (List) obj;
        fragment.binding.categoryFilters.bind(fragment.getViewLifecycleOwner(), t, fragment.viewModel.refreshing);
        fragment.viewModel.refreshing = false;
        if (!t.isEmpty()) {
            fragment.binding.categoryFilters.setVisibility(View.VISIBLE);
        }
    }
}
