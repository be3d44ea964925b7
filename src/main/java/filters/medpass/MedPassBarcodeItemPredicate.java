/*
 * Matches medication tasks against the fixed task given to the constructor: test casts its
 * argument to MedicationTask and returns true when both task keys are equal under equals.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;
import filters.medication.Task2;

public final class MedPassBarcodeItemPredicate implements Predicate {
 public final MedicationTask item;
 
 public MedPassBarcodeItemPredicate(MedicationTask item){
   this.item = item;
 }
 
 @Override
 public final boolean test(Object obj){
   Task2 item = this.item;
   // An argument of any other type throws ClassCastException here.
   Task2 other = (MedicationTask) obj;
   int noValue = MedPassBarcodeCartFragment.INITIAL_INDEX;
   
   return other.getTaskKey().equals(item.getTaskKey());
 }
}
