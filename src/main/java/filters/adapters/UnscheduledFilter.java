/*
 * Predicate behind Category.UNSCHEDULED: it matches an UNSCHEDULED schedule type or an
 * UNSCHEDULED_TASK instruction type, so either one alone is enough.
 */
package filters.adapters;

import com.annimon.stream.function.Predicate;
import filters.tasks.InstructionInfo;
import pe.synevia.TaskSchedule;

public final class UnscheduledFilter implements Predicate {
  public static final UnscheduledFilter INSTANCE = new UnscheduledFilter();

  @Override
  public final boolean test(Object obj) {
    InstructionInfo option = (InstructionInfo) obj;
    CategoryFilterItem.Category tasksCategory = CategoryFilterItem.Category.TASKS;
    return option.getSchedule().getScheduleType() == TaskSchedule.ScheduleType.UNSCHEDULED || option.getType() == InstructionInfo.Type.UNSCHEDULED_TASK;
  }
}
