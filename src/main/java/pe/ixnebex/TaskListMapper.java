/*
 * Wraps one instruction in a single-item task group view model. Arrays.asList gives the group a
 * fixed-size list holding only that instruction.
 */
package pe.ixnebex;

import java.util.Arrays;

import com.annimon.stream.function.Function;
import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;
import pe.calsato.TaskGroupViewModel;

public final class TaskListMapper implements Function {
    public static final TaskListMapper INSTANCE = new TaskListMapper();

    @Override public Object apply(Object o) {
        InstructionInfo instructionInfo = (InstructionInfo) o;
        return new TaskGroupViewModel(
                new TaskGroup(Arrays.asList(instructionInfo), TaskGroup.GroupType.SINGLE));
    }
}
