package pe.ixnebex;

import java.util.Collections;

import pe.l3.c;
import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;
import pe.calsato.TaskGroupViewModel;

/**
 * Wraps one instruction in a SINGLE task group view model.
 */
public final class TaskSingleMapper implements c {
    public static final TaskSingleMapper INSTANCE = new TaskSingleMapper();

    @Override
    public Object apply(Object o) {
        InstructionInfo instructionInfo = (InstructionInfo) o;
        TaskGroup taskGroup = new TaskGroup(
                Collections.singletonList(instructionInfo), TaskGroup.GroupType.SINGLE);
        return new TaskGroupViewModel(taskGroup);
    }
}
