/*
 * Runnable that first posts a FlagHolder holding false to the owner's registry. It then replaces
 * the events view model's patient details with the page repository's pages and calls start2.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.Map;

import app.updates.EventsViewModel;
import filters.tracking.ActivationTracker;
import pe.synevia.Details;
import pe.calsato.FlagHolder;

public final class TodoRefreshRunnable2 implements Runnable {

    public final TodoFragment fragment;

    @Override
    public final void run() {
        TodoFragment fragment = this.fragment;
        ActivationTracker owner = fragment.getOwner();
        FlagHolder flagHolder = new FlagHolder(false);
        owner.registry.post(flagHolder);
        EventsViewModel eventsViewModel = fragment.eventsViewModel;
        Map<Integer, Details> map = fragment.pageRepository.pages;
        // Clearing before putAll drops entries that are no longer in the repository, where a plain
        // merge would keep them.
        eventsViewModel.patientDetails.clear();
        eventsViewModel.patientDetails.putAll(map);
        eventsViewModel.start2();
    }

    public TodoRefreshRunnable2(TodoFragment todoFragment) {
        this.fragment = todoFragment;
    }
}
