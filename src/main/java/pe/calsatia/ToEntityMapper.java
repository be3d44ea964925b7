package pe.calsatia;

import com.annimon.stream.function.Function;
import filters.tasks.InstructionInfo;
import filters.medication.Task2;

/**
 * Converts {@link InstructionInfo} to {@link Task2}
 */
public final class ToEntityMapper implements Function<InstructionInfo, Task2> {

    public static final ToEntityMapper INSTANCE = new ToEntityMapper();

    /**
     * Casts the input to a task.
     *
     * @param t the input
     * @return the input as a task
     */
    @Override
    public Task2 apply(InstructionInfo t) {
        // Throws ClassCastException for input that is not a Task2. sortVisible filters by isTask
        // before mapping.
        return (Task2) t;
    }
}
