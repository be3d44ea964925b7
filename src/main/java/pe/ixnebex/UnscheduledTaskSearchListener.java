/*
 * Search listener for unscheduled tasks that, on every change and on submit, stores the text as
 * the search view model's query and filters pendingItems with it.
 */
package pe.ixnebex;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.resident.UnscheduledTaskFragment;

public class UnscheduledTaskSearchListener implements SearchView.OnQueryTextListener {

    public final UnscheduledTaskFragment fragment;

    public UnscheduledTaskSearchListener(UnscheduledTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // There is no comparison with the previous text, so each keystroke runs the filter again,
        // even for an unchanged query.
        fragment.searchViewModel.query = newText;
        fragment.pendingItems.filter(newText);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        fragment.searchViewModel.query = query;
        fragment.pendingItems.filter(query);

        return true;
    }
}
