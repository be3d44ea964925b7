/*
 * Predicate that accepts tasks whose getGroupType() is null and rejects any non-null type,
 * including SINGLE. reorderTasks sets null on the representatives and standalone tasks it emits,
 * so those tasks pass.
 */
package filters.tasks;

/**
 * Matches tasks without a group type.
 */
public final class UnassignedPredicate implements com.annimon.stream.function.Predicate {
    public static final UnassignedPredicate INSTANCE = new UnassignedPredicate();

    @Override
    public final boolean test(Object input) {
        InstructionInfo task = (InstructionInfo) input;
        int defaultValue = InstructionInfo.Defaults.VALUE;
        boolean unassigned;
        if (task.getGroupType() == null) {
            unassigned = true;
        } else {
            unassigned = false;
        }

        return unassigned;
    }
}
