/*
 * Receives the filtered task list from a SelectionController and publishes it through the results
 * LiveData of the fragment's searchViewModel.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.UnscheduledTaskFragment;

import java.util.List;

import pe.selection.SelectionController;

public final class UnscheduledTaskListListener implements SelectionController.ListFilterListener {
    public final UnscheduledTaskFragment fragment;

    public UnscheduledTaskListListener(UnscheduledTaskFragment unscheduledTaskFragment) {
        this.fragment = unscheduledTaskFragment;
    }

    @Override
    public final void onFiltered(List list) {
        // LiveData.setValue must run on the main thread, so onFiltered has to be called there.
        this.fragment.searchViewModel.results.setValue(list);
    }
}
