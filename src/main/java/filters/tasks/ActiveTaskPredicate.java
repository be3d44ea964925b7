/*
 * Predicate that accepts any service task outright. Otherwise it accepts an order task that
 * ScheduledOrPrnPredicate accepts and whose order summary status is ACTIVE.
 */
package filters.tasks;

import filters.medication.DrugOrderSummary;
import filters.medication.Task2;

public final class ActiveTaskPredicate implements com.annimon.stream.function.Predicate {
   public static final ActiveTaskPredicate INSTANCE = new ActiveTaskPredicate();

   @Override
   public final boolean test(Object input) {
      InstructionInfo task = (InstructionInfo) input;
      int defaultValue = InstructionInfo.Defaults.VALUE;
      // && binds tighter than ||, so the Task2 cast runs only after ScheduledOrPrnPredicate
      // passes, and that needs isOrderTask().
      return task.isServiceTask() || ScheduledOrPrnPredicate.INSTANCE.test(task) && ((Task2) task).getOrderSummary().getStatus() == DrugOrderSummary.OrderStatus.ACTIVE;
   }
}
