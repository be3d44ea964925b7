/*
 * Opens the review screen for a tapped history row. The row's PreviewEntry supplies the task and
 * the administration history, and the fragment's view model supplies the order and a flag. All of
 * these are packed into a Bundle, which FragmentArgs places in an Intent for CEContainerActivity
 * hosting MedPassReviewDocumentedFragment; the result returns to the fragment under
 * REQUEST_REVIEW_DOCUMENTED.
 */
package filters.medpass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.medpass.MedPassDetailHistoryFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;

import pe.garlavio.FragmentArgs;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import pe.garlania.PreviewEntry;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministrationHistory;
import filters.medication.Task2;
import pe.recycler.RecyclerAdapter;

public final class MedPassDetailHistoryItemClickListener implements RecyclerAdapter.OnItemClickListener {
 public final MedPassDetailHistoryFragment fragment;
 
 public MedPassDetailHistoryItemClickListener(MedPassDetailHistoryFragment fragment){
   this.fragment = fragment;
 }
 
 @Override public final void onItemClick(View view, int position){
   MedPassDetailHistoryFragment fragment = this.fragment;
   
   // The position indexes the adapter's item list directly, so it has to lie within that list's
   // bounds.
   PreviewEntry entry = fragment.historyAdapter.items.get(position);
   Bundle args = new Bundle();
   Task2 task = fragment.viewModel.order;
   
   args.putSerializable(StringIds.EXTRA_ORDER, task);
   MedicationTask template = entry.task;
   
   args.putSerializable(StringIds.EXTRA_TASK, template);
   // Arguments built on this path always carry EXTRA_HAS_PREVIEW_DATA as TRUE.
   args.putSerializable(StringIds.EXTRA_HAS_PREVIEW_DATA, Boolean.TRUE);
   OrderAdministrationHistory unit = entry.unit;
   
   args.putSerializable(StringIds.EXTRA_ADMINISTRATION_HISTORY, unit);
   // The strikeout permission comes from the view model (the med pass's edit mode), not the entry.
   boolean canStrikeout = fragment.viewModel.initialized;
   
   // The view model's initialized flag is stored under the EXTRA_HAS_PROGRESS_NOTE key.
   args.putBoolean(StringIds.EXTRA_HAS_PROGRESS_NOTE, canStrikeout);
   Intent startIntent = new Intent(fragment.getActivity(), CEContainerActivity.class);
   // The container activity reads this extra to know which fragment class to host.
   startIntent.putExtra("extra_fragment_class", MedPassReviewDocumentedFragment.class);
   FragmentArgs.putArgsInIntent(startIntent, args);
   
   fragment.startActivityForResult(startIntent, GeneratedIds.REQUEST_REVIEW_DOCUMENTED.intValue());
 }
}
