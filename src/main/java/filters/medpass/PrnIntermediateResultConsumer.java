/*
 * Runs when administration results arrive for a chosen PRN task. It hides the loading indicator
 * and starts MedPassFragment inside CEContainerActivity, passing the fragment's order, the chosen
 * task, the results, and a copy of the adapter's items. The result returns to the fragment under
 * REQUEST_MED_PASS.
 */
package filters.medpass;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.medpass.MedPassFragment;
import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pe.garlavio.FragmentArgs;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import androidx.lifecycle.Observer;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import filters.helpers.StringUtils;

public final class PrnIntermediateResultConsumer implements Observer {
 public final PrnIntermediateFragment fragment;
 public final MedicationTask item;
 
 public PrnIntermediateResultConsumer(PrnIntermediateFragment fragment, MedicationTask item){
   this.fragment = fragment;
   this.item = item;
 }
 
 @Override
 public final void onChanged(Object value){
   PrnIntermediateFragment fragment = this.fragment;
   MedicationTask item = this.item;
   List administrationResults = (List) value;
   
   fragment.activity.hideLoading();
   Intent startIntent = new Intent(fragment.getActivity(), CEContainerActivity.class);
   // The bundle receives the arguments below and is attached to the intent by FragmentArgs only
   // after it is fully filled.
   Bundle bundle = StringUtils.createArgsBundle(startIntent, "extra_fragment_class", MedPassFragment.class);
   
   Task2 task = fragment.order;
   bundle.putSerializable(StringIds.EXTRA_TASK, task);
   // Wraps the task this consumer was built with in an immutable one-element list, stored as the
   // orders.
   List tasks = Collections.singletonList(item);
   
   StringUtils.putSerializableList(tasks, bundle, StringIds.EXTRA_ORDERS);
   // The observed results are passed on unchanged as the secondary orders.
   StringUtils.putSerializableList(administrationResults, bundle, StringIds.EXTRA_SECONDARY_ORDERS);
   
   List adapterItems = fragment.adapter.items; // does not clone
   // Copying into an ArrayList gives a Serializable list, and later changes to the adapter's list
   // do not reach the arguments.
   ArrayList taskListClone = new ArrayList<>(adapterItems);
   bundle.putSerializable(StringIds.KEY_TASK_LIST, taskListClone);
   FragmentArgs.putArgsInIntent(startIntent, bundle);
   fragment.startActivityForResult(startIntent, GeneratedIds.REQUEST_MED_PASS.intValue());
 }
}
