package pe.pelmefen;

import filters.tasks.InstructionInfo;
import com.annimon.stream.function.Function;

/**
 * Maps an InstructionInfo to the Integer held in its task id.
 */
public final class TaskIdExtractor implements c {

    @Override
    public final Object apply(Object o) {
        InstructionInfo instructionInfo = (InstructionInfo) o;

        // Throws ClassCastException unless a() returns an Integer.
        return (Integer) instructionInfo.getTaskId().a();
    }

    public static final TaskIdExtractor INSTANCE = new TaskIdExtractor();
}
