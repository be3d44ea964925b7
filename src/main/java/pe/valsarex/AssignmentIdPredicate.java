package pe.valsarex;

import pe.fenlaren.StaffAssignment;

public final class AssignmentIdPredicate implements pe.l3.i {
	public final Integer assignmentId;

	public AssignmentIdPredicate(Integer assignmentId) {
		this.assignmentId = assignmentId;
	}

	@Override
	public final boolean test(Object value) {
		// Matches on the assignment's position id, not its shift id.
		return ((StaffAssignment)value).getPositionId().equals(assignmentId);
	}
}
