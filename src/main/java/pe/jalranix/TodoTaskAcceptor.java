/*
 * Consumer that attaches resident details to each task not yet accepted, marks it accepted and
 * adds it to the fragment's orderTasks.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import com.annimon.stream.function.Consumer;
import pe.synevia.Details;
import filters.medication.Task2;

public final class TodoTaskAcceptor implements Consumer {
    public final TodoFragment fragment;

    public TodoTaskAcceptor(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        Task2 task = (Task2) o;
        if (!task.isAccepted()) {
            final Details patient = fragment.pageRepository.getDetails(task.getResidentId());
            task.setResident(patient);
            // Without this mark, a second accept of the same task would add it to orderTasks
            // again.
            task.markAccepted();
            fragment.orderTasks.add(task);
        }
    }
}
