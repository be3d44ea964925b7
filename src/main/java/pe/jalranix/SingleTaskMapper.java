/*
 * Wraps one instruction in a TaskGroup of type SINGLE, which gives each single task its own group.
 */
package pe.jalranix;

import java.util.Collections;

import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;

public final class SingleTaskMapper implements com.annimon.stream.function.Function<InstructionInfo, TaskGroup> {

    public static final SingleTaskMapper INSTANCE = new SingleTaskMapper();

    @Override
    public final TaskGroup apply(InstructionInfo input) {
        // Collections.singletonList is immutable, so the group's task list cannot grow later.
        return new TaskGroup(Collections.singletonList(input), TaskGroup.GroupType.SINGLE);
    }
}
