/*
 * Keeps the lookup fragment's task list in step with its search box. Both submitting and each text
 * change store the query on the fragment and rerun taskSelector.filter with it, returning true so
 * the search view treats the event as handled.
 */
package filters.medpass;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.medpass.MedPassOrderTaskLookupFragment;

public class MedPassOrderTaskSearchListener implements SearchView.OnQueryTextListener {
 public final MedPassOrderTaskLookupFragment fragment;
 
 public MedPassOrderTaskSearchListener(MedPassOrderTaskLookupFragment fragment){
   this.fragment = fragment;
 }
 
 @Override public boolean onQueryTextSubmit(String newText){
   fragment.searchQuery = newText;
   fragment.taskSelector.filter(newText);
   return true;
 }
 
 @Override public boolean onQueryTextChange(String newText){
   fragment.searchQuery = newText;
   fragment.taskSelector.filter(newText);
   return true;
 }
}
