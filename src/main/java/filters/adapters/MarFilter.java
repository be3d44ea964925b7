/*
 * Predicate behind Category.MAR: it matches an order whose category text equals the MAR label
 * resource, compared ignoring case.
 */
package filters.adapters;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import com.annimon.stream.function.Predicate;
import filters.tasks.InstructionInfo;

public final class MarFilter implements Predicate {
  public static final MarFilter INSTANCE = new MarFilter();

  @Override
  public final boolean test(Object obj) {
    // Passing anything other than an InstructionInfo throws ClassCastException.
    InstructionInfo option = (InstructionInfo) obj;
    CategoryFilterItem.Category tasksCategory = CategoryFilterItem.Category.TASKS;
    return option.isOrder() && option.getOrderCategory().equalsIgnoreCase(CEApplication.instance.getString(R.string.category_filter_mar));
  }
}
