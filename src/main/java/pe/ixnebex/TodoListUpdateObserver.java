/*
 * Observer that binds each emitted category list to the to-do filter bar. The view model's loading
 * flag is passed to the bind and then cleared, so later emissions pass false unless something sets
 * the flag again. A non-empty list shows the bar; an empty one leaves its visibility unchanged.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class TodoListUpdateObserver implements Observer {

    public final CalsaTiaTodoFragment fragment;

    public TodoListUpdateObserver(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CalsaTiaTodoFragment fragment = this.fragment;
        List t = (List) obj;
        fragment.binding.categoryFilters.bind(fragment.getViewLifecycleOwner(), t, fragment.viewModel.loading);
        fragment.viewModel.loading = false;
        if (!t.isEmpty()) {
            fragment.binding.categoryFilters.setVisibility(View.VISIBLE);
        }
    }
}
