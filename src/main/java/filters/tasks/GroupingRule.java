package filters.tasks;

/**
 * Checks if two tasks can be in the same group
 */
public interface GroupingRule {
    /**
     * True when instruction may share a group of type group with the receiver.
     */
    boolean appliesTo(InstructionInfo instruction, TaskGroup.GroupType group);
}
