/*
 * Stateless mapper that narrows an InstructionInfo to Task2 and returns the same object; any input
 * of another type throws ClassCastException.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import pe.functional.Mapper;
import filters.tasks.InstructionInfo;
import filters.medication.Task2;

public final class GroupedTaskCastFunction implements Mapper {
    public static final GroupedTaskCastFunction INSTANCE = new GroupedTaskCastFunction();

    @Override
    public Object apply(Object o) {
        InstructionInfo info = (InstructionInfo) o;
        int initToken = GroupedTaskListFragment.NO_FLAGS;
        return (Task2) info;
    }
}
