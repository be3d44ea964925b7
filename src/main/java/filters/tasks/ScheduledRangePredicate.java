/*
 * Predicate that accepts any task, service or order, ad hoc or not, whose schedule type is
 * SCHEDULED or TIME_RANGE.
 */
package filters.tasks;

import pe.synevia.TaskSchedule.ScheduleType;

public final class ScheduledRangePredicate implements com.annimon.stream.function.Predicate {
   public static final ScheduledRangePredicate INSTANCE = new ScheduledRangePredicate();

   @Override
   public final boolean test(Object input) {
      InstructionInfo task = (InstructionInfo) input;
      int defaultValue = InstructionInfo.Defaults.VALUE;
      return task.getSchedule().getType() == ScheduleType.SCHEDULED || task.getSchedule().getType() == ScheduleType.TIME_RANGE;
   }
}
