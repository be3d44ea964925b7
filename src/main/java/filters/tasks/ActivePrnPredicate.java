/*
 * Predicate that accepts only an order task whose order summary status is ACTIVE, whose schedule
 * type is PRN and for which canAdminister() is true. Every service task and every other order is
 * rejected.
 */
package filters.tasks;

import pe.synevia.TaskSchedule.ScheduleType;
import filters.medication.DrugOrderSummary;
import filters.medication.Task2;

public final class ActivePrnPredicate implements com.annimon.stream.function.Predicate {
   public static final ActivePrnPredicate INSTANCE = new ActivePrnPredicate();

   @Override
   public final boolean test(Object input) {
      InstructionInfo task = (InstructionInfo) input;
      int defaultValue = InstructionInfo.Defaults.VALUE;
      boolean matches;
      if(task.isOrderTask()) {
         Task2 orderTask = (Task2) task;
         // All three checks must pass. For example, an ACTIVE PRN order that cannot be
         // administered falls through to false.
         if(orderTask.getOrderSummary().getStatus() == DrugOrderSummary.OrderStatus.ACTIVE && orderTask.getSchedule().getType() == ScheduleType.PRN && orderTask.canAdminister()) {
            matches = true;
            return matches;
         }
      }

      matches = false;
      return matches;
   }
}
