/*
 * Predicate matching a medication task whose task id equals the id of the target given at
 * construction; equals is called on the candidate's id, so a candidate with a null id throws
 * NullPointerException.
 */
package filters.medpass;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;
import filters.medication.Task2;

public final class MedPassSameItemPredicate
  implements Predicate
{
  public final MedicationTask target;
  
  public MedPassSameItemPredicate(MedicationTask paramMedicationTask)
  {
    target = paramMedicationTask;
  }
  
  public final boolean test(Object paramObject)
  {
    Task2 localTarget = target;
    Task2 localTask = (MedicationTask)paramObject;
    return localTask.getTaskId().equals(localTarget.getTaskId());
  }
}
