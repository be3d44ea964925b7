/*
 * Stream predicate that keeps medication tasks still needing routine documentation: tasks that are
 * not documented, not scheduled as PRN, and not waiting on a follow-up. It holds no state, so the
 * single INSTANCE is shared.
 */
package filters.medpass;

import pe.synevia.TaskSchedule;
import pe.synevia.TaskStatus;
import filters.medication.MedicationTask;
import pe.bribeno.Task;

public final class NeedsDocumentationFilter implements com.annimon.stream.function.Predicate {
    public static final NeedsDocumentationFilter INSTANCE = new NeedsDocumentationFilter();

    @Override
    public final boolean test(final Object t) {
        // Input that is not a MedicationTask throws a ClassCastException, and a null schedule
        // throws a NullPointerException in the next step.
        Task task = (MedicationTask) t;
        return task.getStatus() != TaskStatus.DOCUMENTED && task.getSchedule().getType() != TaskSchedule.ScheduleType.PRN && task.getFollowUpStatus() != Task.FollowUpStatus.PENDING_FOLLOW_UP;
    }
}
