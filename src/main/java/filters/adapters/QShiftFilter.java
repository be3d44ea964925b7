/*
 * Predicate behind Category.Q_SHIFT: it matches tasks whose schedule type is QSHIFT, the same rule
 * as Category.isQShiftFilter.
 */
package filters.adapters;

import com.annimon.stream.function.Predicate;
import filters.tasks.InstructionInfo;
import pe.synevia.TaskSchedule;

public final class QShiftFilter implements Predicate {
  public static final QShiftFilter INSTANCE = new QShiftFilter();

  @Override
  public final boolean test(Object obj) {
    InstructionInfo option = (InstructionInfo) obj;
    CategoryFilterItem.Category tasksCategory = CategoryFilterItem.Category.TASKS;
    return option.getSchedule().getScheduleType() == TaskSchedule.ScheduleType.QSHIFT;
  }
}
