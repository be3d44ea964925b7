/*
 * Accepts an instruction only when its id option is present; findMatchingAlerts applies it before
 * TaskIdExtractor, which calls get on that option.
 */
package pe.pelmefen;

import filters.tasks.InstructionInfo;
import com.annimon.stream.function.Predicate;

public final class ScheduledPredicate implements Predicate {

    @Override
    public final boolean test(Object o) {
        InstructionInfo instructionInfo = (InstructionInfo) o;

        return instructionInfo.getPatientIdOption().isPresent();
    }

    public static final ScheduledPredicate INSTANCE = new ScheduledPredicate();
}
