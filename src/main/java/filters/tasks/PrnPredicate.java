/*
 * Predicate that accepts a service task whose schedule type is PRN, whether or not it is ad hoc,
 * or whose type is UNSCHEDULED and which is ad hoc. Order tasks and all other schedule types are
 * rejected.
 */
package filters.tasks;

import pe.synevia.TaskSchedule.ScheduleType;

public final class PrnPredicate implements com.annimon.stream.function.Predicate {
   public static final PrnPredicate INSTANCE = new PrnPredicate();

   @Override
   public final boolean test(Object input) {
      boolean matches = true;
      InstructionInfo task = (InstructionInfo) input;
      int defaultValue = InstructionInfo.Defaults.VALUE;
      boolean prn;
      if(task.isServiceTask()) {
         defaultValue = InstructionInfo.Defaults.VALUE;
         // The first check catches PRN tasks that are not ad hoc; ad hoc tasks and non-PRN tasks
         // fall through to the second check.
         if(task.getSchedule().getType() == ScheduleType.PRN && task.isAdHoc() != true) {
            prn = true;
         } else {
            prn = false;
         }

         if(!prn) {
            defaultValue = InstructionInfo.Defaults.VALUE;
            if(task.getSchedule().getType() == ScheduleType.PRN || task.getSchedule().getType() == ScheduleType.UNSCHEDULED) {
               prn = true;
            } else {
               prn = false;
            }

            // Example: an ad hoc UNSCHEDULED task stays matched, while a non-ad-hoc UNSCHEDULED
            // task is rejected because isAdHoc() is false.
            if(!prn || task.isAdHoc() != true) {
               matches = false;
            }
         }
      } else {
         matches = false;
      }

      return matches;
   }
}
