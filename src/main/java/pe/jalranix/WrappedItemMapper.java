/*
 * Wraps each task group in a TaskGroupViewModel together with the resident currently held by the
 * To-Do fragment's binding.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import filters.tasks.TaskGroup;
import pe.calsato.TaskGroupViewModel;

public final class WrappedItemMapper implements com.annimon.stream.function.Function<TaskGroup, TaskGroupViewModel> {

    public final TodoFragment fragment;

    public WrappedItemMapper(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final TaskGroupViewModel apply(TaskGroup item) {
        TodoFragment fragment = this.fragment;
        // The resident is read from the binding on each call, so groups mapped in the same pass
        // share whatever resident is bound at that time.
        return new TaskGroupViewModel(item, fragment.binding.mResident);
    }
}
