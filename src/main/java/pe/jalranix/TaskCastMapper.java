/*
 * Casts an instruction to Task. Every input must really be a Task, or the cast throws
 * ClassCastException.
 */
package pe.jalranix;

import pe.bribeno.Task;
import filters.tasks.InstructionInfo;

public final class TaskCastMapper implements com.annimon.stream.function.Function<InstructionInfo, Task> {

    public static final TaskCastMapper INSTANCE = new TaskCastMapper();

    @Override
    public final Task apply(InstructionInfo input) {
        return (Task) input;
    }
}
