/*
 * Keeps staff assignments whose position id equals the stored id; pickAssignment uses it to narrow
 * candidates to one position before checking shift times.
 */
package pe.valsarex;

import com.annimon.stream.function.Predicate;

import pe.fenlaren.StaffAssignment;

public final class AssignmentIdPredicate implements Predicate {
	public final Integer assignmentId;

	public AssignmentIdPredicate(Integer assignmentId) {
		this.assignmentId = assignmentId;
	}

	@Override
	public final boolean test(Object value) {
		return ((StaffAssignment)value).getPositionId().equals(assignmentId);
	}
}
