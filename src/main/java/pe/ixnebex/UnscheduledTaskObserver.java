/*
 * Receives the unscheduled task list and rebuilds the selection and search state from it.
 */
package pe.ixnebex;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.resident.UnscheduledTaskFragment;

import java.util.List;

import androidx.lifecycle.Observer;
import pe.selection.SelectionController;

public final class UnscheduledTaskObserver implements Observer {
    public final UnscheduledTaskFragment fragment;

    public UnscheduledTaskObserver(UnscheduledTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List unscheduledTasks = (List) o;
        // Each emission replaces the selection controller, so any earlier selection state is
        // dropped for the new list.
        fragment.pendingItems = new SelectionController<>(unscheduledTasks,
                new UnscheduledTaskListListener(fragment), true);
        String restoredQuery = fragment.searchViewModel.query;
        // With no saved query, the whole list is published as the search results. With a saved
        // query, the query is put back into the SearchView and submitted, so the normal search
        // path refilters it.
        if (TextUtils.isEmpty(restoredQuery)) {
            fragment.searchViewModel.results.setValue(unscheduledTasks);
        } else {
            ((SearchView) fragment.searchMenuItem.getActionView()).setQuery(restoredQuery, true);
        }
    }
}
