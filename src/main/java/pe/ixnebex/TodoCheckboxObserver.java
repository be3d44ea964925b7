package pe.ixnebex;

import android.view.View;
import android.widget.CheckBox;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import androidx.lifecycle.Observer;

public final class TodoCheckboxObserver implements Observer {
    public final CalsaTiaTodoFragment fragment;

    public TodoCheckboxObserver(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object ignored) {
        CheckBox checkBox = fragment.binding.categoryFilters.checkBox;
        if (checkBox != null) {
            // performClick runs the checkbox's click handling as a user tap would, so its
            // listeners run before the filters are hidden.
            checkBox.performClick();
        }
        fragment.binding.categoryFilters.setVisibility(View.GONE);
        fragment.viewModel.loading = true;
        fragment.applyViewMode(1);
    }
}
