/*
 * Keeps a medication task only when it belongs to the To-Do fragment's current order task.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import filters.medication.MedicationTask;

public final class TodoTaskPredicate implements com.annimon.stream.function.Predicate<MedicationTask> {

    public final TodoFragment fragment;

    public TodoTaskPredicate(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(MedicationTask medicationTask) {
        // currentOrderTask is read at each test, so the filter follows whatever order task the
        // fragment holds when the stream is drained.
        return medicationTask.belongsTo(fragment.currentOrderTask);
    }
}
