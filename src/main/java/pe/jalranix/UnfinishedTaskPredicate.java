/*
 * Keeps instructions that are not done, using the same test as NotDoneFilter. It serves as the
 * first filter of the RESIDENTS group.
 */
package pe.jalranix;

import filters.tasks.InstructionInfo;

public final class UnfinishedTaskPredicate implements com.annimon.stream.function.Predicate<InstructionInfo> {

    public static final UnfinishedTaskPredicate INSTANCE = new UnfinishedTaskPredicate();

    @Override
    public final boolean test(InstructionInfo task) {
        return !task.isDone();
    }
}
