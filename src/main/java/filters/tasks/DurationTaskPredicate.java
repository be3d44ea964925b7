/*
 * Predicate that accepts only service tasks whose schedule type is SCHEDULED, DURATION or QSHIFT.
 */
package filters.tasks;

import pe.synevia.TaskSchedule.ScheduleType;

public final class DurationTaskPredicate implements com.annimon.stream.function.Predicate {
   public static final DurationTaskPredicate INSTANCE = new DurationTaskPredicate();

   @Override
   public final boolean test(Object input) {
      InstructionInfo task = (InstructionInfo) input;
      int defaultValue = InstructionInfo.Defaults.VALUE;
      boolean matches;
      // Because && binds tighter than ||, this rejects every non-service task and any service task
      // whose type is none of the three. For example, a service PRN task is rejected.
      if(!task.isServiceTask() || task.getSchedule().getType() != ScheduleType.SCHEDULED && task.getSchedule().getType() != ScheduleType.DURATION && task.getSchedule().getType() != ScheduleType.QSHIFT) {
         matches = false;
      } else {
         matches = true;
      }
      return matches;
   }
}
