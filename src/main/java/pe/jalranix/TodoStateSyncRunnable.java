/*
 * Posts a FlagHolder set to false to the owner's registry, then reloads the events view model's
 * patient details from the page repository and starts it with start2.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import app.updates.EventsViewModel;
import pe.calsato.FlagHolder;

public final class TodoStateSyncRunnable implements Runnable {
    public final TodoFragment fragment;

    public TodoStateSyncRunnable(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FlagHolder tracker = new FlagHolder(false);
        fragment.getOwner().registry.post(tracker);

        EventsViewModel viewModel = fragment.eventsViewModel;
        // Clearing first drops patients no longer in pages rather than keeping them from an
        // earlier run.
        viewModel.patientDetails.clear();
        viewModel.patientDetails.putAll(fragment.pageRepository.pages);
        viewModel.start2();
    }
}
