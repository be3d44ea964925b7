/*
 * Stateless mapper that wraps one InstructionInfo in a TaskGroup of type SINGLE, then in a
 * TaskGroupViewModel, giving a lone task the same shape as a grouped one.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import java.util.Collections;

import pe.functional.Mapper;
import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;
import pe.calsato.TaskGroupViewModel;

public final class ToSingleTaskFunction implements Mapper {
    public static final ToSingleTaskFunction INSTANCE = new ToSingleTaskFunction();

    @Override
    public Object apply(Object o) {
        InstructionInfo t = (InstructionInfo) o;
        int initToken = GroupedTaskListFragment.NO_FLAGS;
        // The one-element list from Collections.singletonList cannot be changed.
        return new TaskGroupViewModel(new TaskGroup(Collections.singletonList(t), TaskGroup.GroupType.SINGLE));
    }
}
