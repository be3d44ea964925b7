/*
 * Clears the To-Do adapter's selected items whenever the category filter changes.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;
import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;

public final class TodoFilterListener implements CategoryFiltersView.OnFilterChangedListener {

    public final TodoFragment fragment;

    public TodoFilterListener(TodoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clears the previously selected items.
     */
    @Override
    public final void onFilterChanged(boolean reloadRequired) {
        // Clearing happens whether or not a reload is required, so a selection never carries over
        // from one filter to the next.
        fragment.sectionAdapter.selectedItems.clear();
    }
}
