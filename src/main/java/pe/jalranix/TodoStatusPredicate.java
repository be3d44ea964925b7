package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import app.documentation.ServiceDocumentation;
import pe.functional.Condition;

public final class TodoStatusPredicate implements Condition {
    public final TodoFragment fragment;

    public TodoStatusPredicate(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object o) {
        ServiceDocumentation input = (ServiceDocumentation) o;
        // Case-insensitive id match. A null service task id throws, and a null task name gives
        // false.
        return input.getServiceTaskId().equalsIgnoreCase(fragment.currentTask.getTaskId());
    }
}
