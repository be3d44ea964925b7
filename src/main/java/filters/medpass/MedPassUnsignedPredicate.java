/*
 * Predicate over order administration history entries that keeps an entry only when it has no
 * strikeout date and its task id equals that of the fragment's selected order task.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import java.util.Objects;

import com.annimon.stream.function.Predicate;
import filters.medication.OrderAdministrationHistory;

public final class MedPassUnsignedPredicate
  implements Predicate
{
  public final MedPassAbstractFragment fragment;
  
  public MedPassUnsignedPredicate(MedPassAbstractFragment paramMedPassAbstractFragment)
  {
    fragment = paramMedPassAbstractFragment;
  }
  
  public final boolean test(Object paramObject)
  {
    MedPassAbstractFragment localMedPassAbstractFragment = fragment;
    OrderAdministrationHistory localHistory = (OrderAdministrationHistory)paramObject;
    Objects.requireNonNull(localMedPassAbstractFragment);
    // && stops early, so struck-out entries never reach the id comparison; an entry without a
    // strikeout but with a null task id throws NullPointerException.
    return localHistory.getStrikeoutDate() == null && localHistory.getTaskId().equals(localMedPassAbstractFragment.selectedOrderTask.getTaskId());
  }
}
