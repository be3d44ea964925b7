/*
 * Decides which medication tasks stay in the owner's list, reading the owner's loadPending flag,
 * primaryTask and task count on every test.
 */
package pe.garlania;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import pe.model.TaskStatusInfo;
import pe.synevia.TaskSchedule;

public final class MedPassEntryFilter implements Predicate {

    public final OrderTaskViewModel owner;

    @Override
    public final boolean test(Object candidate) {
        OrderTaskViewModel viewModel = owner;
        Task2 task = (MedicationTask) candidate;
        // While a load is pending, a task with any status but UNCONFIRMED matches by order, so
        // every task of the primary task's order passes; otherwise it must be the same task as the
        // primary one.
        boolean matches = (task.getStatusInfo().getStatus() != TaskStatusInfo.OrderStatus.UNCONFIRMED && viewModel.loadPending)
                ? task.isSameOrderAs(viewModel.primaryTask)
                : task.isSameTaskAs(viewModel.primaryTask);
        boolean isReference = task.getFollowUpStatus() == Task2.FollowUpStatus.REFERENCE;
        // PRN tasks pass only when the owner holds two or more tasks; a lone task must match above
        // or be a REFERENCE follow-up.
        boolean isPrn = viewModel.tasks
          .size() > 1 && task.getSchedule().getScheduleType() == TaskSchedule.ScheduleType.PRN;
        return matches || isReference || isPrn;
    }

    public MedPassEntryFilter(OrderTaskViewModel viewModel) {
        this.owner = viewModel;
    }
}
