/*
 * Keeps instructions flagged as needing review. It is stateless, and the single INSTANCE is
 * shared.
 */
package pe.jalranix;

import filters.tasks.InstructionInfo;

public final class ReviewNeededPredicate implements com.annimon.stream.function.Predicate<InstructionInfo> {

    public static final ReviewNeededPredicate INSTANCE = new ReviewNeededPredicate();

    @Override
    public final boolean test(InstructionInfo task) {
        return task.isReviewNeeded();
    }
}
