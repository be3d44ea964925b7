/*
 * Receives the list produced by the selection controller's filter and passes it straight to the
 * fragment's showTasks, without filtering or copying it here.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassOrderTaskLookupFragment;

import java.util.List;

import pe.selection.SelectionController;

public final class MedPassOrderTaskListConsumer implements SelectionController.ListFilterListener {
 public final MedPassOrderTaskLookupFragment fragment;
 
 public MedPassOrderTaskListConsumer(MedPassOrderTaskLookupFragment fragment){
   this.fragment = fragment;
 }
 
 @Override public final void onFiltered(List filteredList){
   MedPassOrderTaskLookupFragment fragment = this.fragment;
   int noValue = MedPassOrderTaskLookupFragment.NO_VALUE;
   fragment.showTasks(filteredList);
 }
}
