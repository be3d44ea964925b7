package filters.medpass;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;
import pe.model.MedicationTask2;

public final class BarcodeCartAllowedPredicate
  implements Predicate
{
  public static final BarcodeCartAllowedPredicate INSTANCE = new BarcodeCartAllowedPredicate();
  
  public final boolean test(Object paramObject)
  {
    MedicationTask2 localTask = (MedicationTask)paramObject;
    return localTask.getFollowUpStatus() == MedicationTask2.FollowUpStatus.ALLOWED;
  }
}
