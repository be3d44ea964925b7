package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;
import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;

/**
 * Drops the to-do selection whenever the category filter changes.
 */
public final class TodoFilterChangeListener implements CategoryFiltersView.OnFilterChangedListener {
    public final CalsaTiaTodoFragment fragment;

    public TodoFilterChangeListener(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clears the selection whatever shouldRefreshTodos says, so selected items never carry over to
     * a new filter.
     */
    @Override
    public void onFilterChanged(boolean shouldRefreshTodos) {
        fragment.taskAdapter.selectedItems.clear();
    }
}
