/*
 * Maps an instruction to the value of its id option; callers must drop absent options first, as
 * findMatchingAlerts does with ScheduledPredicate.
 */
package pe.pelmefen;

import filters.tasks.InstructionInfo;
import com.annimon.stream.function.Function;

public final class TaskIdExtractor implements Function {

    @Override
    public final Object apply(Object o) {
        InstructionInfo instructionInfo = (InstructionInfo) o;

        // Throws ClassCastException unless the id is an Integer.
        return (Integer) instructionInfo.getPatientIdOption().get();
    }

    public static final TaskIdExtractor INSTANCE = new TaskIdExtractor();
}
