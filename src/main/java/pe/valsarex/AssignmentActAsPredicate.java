/*
 * Keeps staff assignments whose position id equals the act-as position id of the given
 * AssignmentState; getAssignmentsWithActAs filters with it.
 */
package pe.valsarex;

import com.annimon.stream.function.Predicate;

import pe.fenlaren.StaffAssignment;

public final class AssignmentActAsPredicate implements Predicate {
	public final AssignmentState state;

	public AssignmentActAsPredicate(AssignmentState state) {
		this.state = state;
	}

	@Override
	public final boolean test(Object value) {
		// The act-as position is read from the state on every test, so a change made after
		// construction is used at once.
		return ((StaffAssignment)value).getPositionId().equals(state.actAsPosition.getId());
	}
}
