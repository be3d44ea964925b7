/*
 * Defers a call to the fragment's openResidents with the CREATE_ALERT query mode until run is
 * invoked.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import pe.pelmefen.AlertQuery;

public final class CreateAlertRunnable implements Runnable {
    public final TodoFragment fragment;

    public CreateAlertRunnable(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.openResidents(AlertQuery.QueryMode.CREATE_ALERT);
    }
}
