/*
 * Stateless predicate that is true for a MedicationAlert whose category is DRUG_OVERDOSE. The
 * shared instance can be reused, and input of any other type throws ClassCastException.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationAlert;
import filters.medication.WarningCategory;

public final class MedPassDrugOverdosePredicate implements Predicate {
 public static final MedPassDrugOverdosePredicate instance = new MedPassDrugOverdosePredicate();
 
 @Override
 public final boolean test(Object obj){
   MedicationAlert alert = (MedicationAlert) obj;
   int noValue = MedPassAbstractFragment.DEFAULT_INT;
   return alert.getCategory() == WarningCategory.DRUG_OVERDOSE;
 }
}
