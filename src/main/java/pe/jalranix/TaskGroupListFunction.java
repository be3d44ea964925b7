/*
 * Stateless mapper that wraps a TaskGroup's tasks in an IteratorWrapper; any input that is not a
 * TaskGroup throws at the cast.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import pe.functional.Mapper;
import pe.stream.IteratorWrapper;
import filters.tasks.TaskGroup;

public final class TaskGroupListFunction implements Mapper {
    public static final TaskGroupListFunction INSTANCE = new TaskGroupListFunction();

    @Override
    public Object apply(Object o) {
        TaskGroup t = (TaskGroup) o;
        int initToken = TodoFragment.ZERO_VALUE;
        return IteratorWrapper.of(t.tasks);
    }
}
