package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import androidx.lifecycle.Observer;

public final class TodoHideObserver implements Observer {
    public final CalsaTiaTodoFragment fragment;

    public TodoHideObserver(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Boolean hideToDos = (Boolean) o;
        // Only Boolean.TRUE acts: false or a null value leaves the view as it is.
        if (Boolean.TRUE.equals(hideToDos)) {
            fragment.binding.swipeRefreshLayout.setRefreshing(false);
            fragment.binding.categoryFilters.setVisibility(View.GONE);
        }
    }
}
