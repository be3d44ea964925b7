/*
 * Predicate that accepts only tasks that are not ad hoc. It takes service tasks scheduled as
 * SCHEDULED, DURATION or QSHIFT, and order tasks scheduled as SCHEDULED, TIME_RANGE, ONE_TIME or
 * QSHIFT.
 */
package filters.tasks;

import pe.synevia.TaskSchedule.ScheduleType;

public final class ScheduledPredicate implements com.annimon.stream.function.Predicate {
   public static final ScheduledPredicate INSTANCE = new ScheduledPredicate();

   @Override
   public final boolean test(Object input) {
      InstructionInfo task = (InstructionInfo) input;
      int defaultValue = InstructionInfo.Defaults.VALUE;
      boolean adHoc = task.isAdHoc();
      if (!adHoc) {
         // The two task kinds accept different type sets: DURATION passes only for service tasks,
         // and TIME_RANGE and ONE_TIME only for order tasks.
         if (task.isServiceTask() && (task.getSchedule().getType() == ScheduleType.SCHEDULED || task.getSchedule().getType() == ScheduleType.DURATION
               || task.getSchedule().getType() == ScheduleType.QSHIFT)) {
            return true;
         }

         if (task.isOrderTask() && (task.getSchedule().getType() == ScheduleType.SCHEDULED || task.getSchedule().getType() == ScheduleType.TIME_RANGE
               || task.getSchedule().getType() == ScheduleType.ONE_TIME || task.getSchedule().getType() == ScheduleType.QSHIFT)) {
            return true;
         }
      }

      return false;
   }
}
