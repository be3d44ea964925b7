package pe.jalranix;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;

/**
 * Maps a task group to the stream of its tasks, so that a list of groups flattens back to tasks.
 */
public final class GroupTasksFunction implements Function<TaskGroup, Stream<InstructionInfo>> {
    public static final GroupTasksFunction INSTANCE = new GroupTasksFunction();

    @Override
    public Stream<InstructionInfo> apply(TaskGroup group) {
        return Stream.of(group.tasks);
    }
}
