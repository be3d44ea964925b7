/*
 * Stream predicate that keeps a medication task only when its follow-up status is ALLOWED; the
 * stateless INSTANCE is shared, and any argument that is not a MedicationTask fails the cast with
 * ClassCastException.
 */
package filters.medpass;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;
import filters.medication.Task2;

public final class BarcodeCartAllowedPredicate
  implements Predicate
{
  public static final BarcodeCartAllowedPredicate INSTANCE = new BarcodeCartAllowedPredicate();
  
  public final boolean test(Object paramObject)
  {
    Task2 localTask = (MedicationTask)paramObject;
    return localTask.getFollowUpStatus() == Task2.FollowUpStatus.ALLOWED;
  }
}
