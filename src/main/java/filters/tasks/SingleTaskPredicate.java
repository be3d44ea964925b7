/*
 * Predicate that accepts only tasks whose group type is TaskGroup.GroupType.SINGLE. A null group
 * type is rejected here but accepted by UnassignedPredicate.
 */
package filters.tasks;

public final class SingleTaskPredicate implements com.annimon.stream.function.Predicate {
        public static final SingleTaskPredicate INSTANCE = new SingleTaskPredicate();

        @Override
        public final boolean test(Object input) {
            InstructionInfo task = (InstructionInfo) input;
            int defaultValue = InstructionInfo.Defaults.VALUE;
            TaskGroup.GroupType groupType;
            // The check uses reference equality, so a null group type simply takes the else branch
            // and never throws.
            if (task.getGroupType() == TaskGroup.GroupType.SINGLE) {
                groupType = TaskGroup.GroupType.SINGLE;
            } else {
                groupType = null;
            }

            boolean single;
            if (groupType != null) {
                single = true;
            } else {
                single = false;
            }

            return single;
        }
}
