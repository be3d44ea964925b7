/*
 * Decides whether a medication task should be kept, based on the tasks held by the PRN fragment. A
 * task is kept when the fragment holds a task with the same order id. If the fragment's own order
 * is PENDING_FOLLOW_UP, that matching task also has to be PENDING_FOLLOW_UP or ALLOWED. For
 * example, with a pending order and item order id 5, a list whose only order-5 task has any other
 * status gives false.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;
import filters.medication.Task2;

public final class PrnIntermediatePredicate implements Predicate {
 public final PrnIntermediateFragment fragment;
 
 public PrnIntermediatePredicate(PrnIntermediateFragment fragment){
   this.fragment = fragment;
 }
 
 @Override
 public final boolean test(Object obj){
   PrnIntermediateFragment fragment = this.fragment;
   MedicationTask item = (MedicationTask) obj;
   
   boolean requiresFollowUp = fragment.order.getFollowUpStatus() == Task2.FollowUpStatus.PENDING_FOLLOW_UP;
   Integer orderId = item.getOrder().getOrderId();
   
   if (requiresFollowUp) {
     for (MedicationTask task : fragment.tasks) {
       // Integer ids are compared with equals rather than ==, so values above the small Integer
       // cache, such as 1000, still match.
       if (task.getOrder().getOrderId().equals(orderId)
             && (task.getFollowUpStatus() == Task2.FollowUpStatus.PENDING_FOLLOW_UP
                    || task.getFollowUpStatus() == Task2.FollowUpStatus.ALLOWED))
         return true;
     }
     
     return false;
   }
   else {
     // Without a pending follow-up, any task with the same order id matches, whatever its status.
     for (MedicationTask task : fragment.tasks) {
       if (task.getOrder().getOrderId().equals(orderId))
         return true;
     }
     
     return false;
   }
 }
}
