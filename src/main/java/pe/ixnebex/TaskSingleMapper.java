package pe.ixnebex;

import java.util.Collections;

import com.annimon.stream.function.Function;
import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;
import pe.calsato.TaskGroupViewModel;

/**
 * Wraps one instruction in a SINGLE task group view model.
 */
public final class TaskSingleMapper implements Function {
    public static final TaskSingleMapper INSTANCE = new TaskSingleMapper();

    @Override
    public Object apply(Object o) {
        InstructionInfo instructionInfo = (InstructionInfo) o;
        TaskGroup taskGroup = new TaskGroup(
                Collections.singletonList(instructionInfo), TaskGroup.GroupType.SINGLE);
        return new TaskGroupViewModel(taskGroup);
    }
}
