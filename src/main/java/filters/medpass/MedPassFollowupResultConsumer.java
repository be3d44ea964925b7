/*
 * Observer for follow-up documentation. It stores each new ObservationFollowUp on the fragment,
 * gives it to the card adapter, refreshes all cards, then runs the fragment's back-navigation
 * handling and finally updates the floating button.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

import pe.meldeto.FollowupCardAdapter;
import androidx.lifecycle.Observer;
import filters.medication.ObservationFollowUp;

public final class MedPassFollowupResultConsumer implements Observer {
 public final MedPassFollowupTabFragment fragment;
 
 public MedPassFollowupResultConsumer(MedPassFollowupTabFragment fragment){
   this.fragment = fragment;
 }
 
 @Override public final void onChanged(Object obj){
   MedPassFollowupTabFragment fragment = this.fragment;
   // A value of another type throws ClassCastException; a null value is stored on both the
   // fragment and the adapter as it is.
   ObservationFollowUp administrationResult = fragment.followupDocumentation = (ObservationFollowUp) obj;
   
   FollowupCardAdapter taskAdapter = fragment.cardAdapter;
   // Set the status before notifyDataSetChanged so the cards rebind with the new result.
   taskAdapter.administrationConfig = administrationResult;
   taskAdapter.notifyDataSetChanged();
	  // Navigation runs before updateFab.
	  fragment.handleBackNavigation();
   fragment.updateFab();
 }
}
