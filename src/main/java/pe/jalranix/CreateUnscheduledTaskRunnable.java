package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import pe.pelmefen.AlertQuery;

/**
 * When run, switches the fragment into CREATE_UNSCHEDULED_TASK query mode and touches nothing
 * else.
 */
public final class CreateUnscheduledTaskRunnable implements Runnable {

    public final TodoFragment fragment;

    @Override
    public final void run() {
        TodoFragment fragment = this.fragment;
        fragment.openResidents(AlertQuery.QueryMode.CREATE_UNSCHEDULED_TASK);
    }

    public CreateUnscheduledTaskRunnable(TodoFragment todoFragment) {
        this.fragment = todoFragment;
    }
}
