/*
 * Stateless mapper that narrows an InstructionInfo to Task2 and returns the same object, as
 * GroupedTaskCastFunction does; any other input throws.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import pe.functional.Mapper;
import filters.tasks.InstructionInfo;
import filters.medication.Task2;

public final class TodoTaskCastFunction implements Mapper {
    public static final TodoTaskCastFunction INSTANCE = new TodoTaskCastFunction();

    @Override
    public Object apply(Object o) {
        InstructionInfo info = (InstructionInfo) o;
        int initToken = TodoFragment.ZERO_VALUE;
        return (Task2) info;
    }
}
