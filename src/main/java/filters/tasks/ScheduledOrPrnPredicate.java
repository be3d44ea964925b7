/*
 * Predicate that accepts order tasks whose schedule type is SCHEDULED, TIME_RANGE, ONE_TIME or
 * QSHIFT, or whose isPrn() is true. Every non-order task is rejected.
 */
package filters.tasks;

import pe.synevia.TaskSchedule.ScheduleType;

public final class ScheduledOrPrnPredicate implements com.annimon.stream.function.Predicate {
   public static final ScheduledOrPrnPredicate INSTANCE = new ScheduledOrPrnPredicate();

   @Override
   public final boolean test(Object input) {
      boolean matches = true;
      InstructionInfo task = (InstructionInfo) input;
      int defaultValue = InstructionInfo.Defaults.VALUE;
      defaultValue = InstructionInfo.Defaults.VALUE;
      boolean scheduledOrder;
      if(task.isOrderTask() && (task.getSchedule().getType() == ScheduleType.SCHEDULED || task.getSchedule().getType() == ScheduleType.TIME_RANGE || task.getSchedule().getType() == ScheduleType.ONE_TIME || task.getSchedule().getType() == ScheduleType.QSHIFT)) {
         scheduledOrder = true;
      } else {
         scheduledOrder = false;
      }

      if(!scheduledOrder) {
         // matches is still true here, so the ternary yields true exactly when the task is an
         // order task with isPrn() true. For example, an order task with an UNSCHEDULED type but
         // isPrn() true still passes.
         scheduledOrder = task.isOrderTask() && task.isPrn()?matches:false;
         if(!scheduledOrder) {
            matches = false;
         }
      }

      return matches;
   }
}
