/*
 * A predicate that keeps AdministrationCode items whose workflow list contains the given
 * WorkflowType's name; an object of any other type throws ClassCastException.
 */
package pe.torvoza;

import filters.medication.AdministrationCode;
import pe.fenlaren.StaffAssignment.WorkflowType;

public final class RoleFilter implements com.annimon.stream.function.Predicate {
    public final WorkflowType role;

    @Override
    public final boolean test(Object obj) {
        WorkflowType workflow = this.role;
        return ((AdministrationCode) obj).getAdministrationWorkflows().contains(workflow.name());
    }

    public RoleFilter(WorkflowType workflow) {
        this.role = workflow;
    }
}
