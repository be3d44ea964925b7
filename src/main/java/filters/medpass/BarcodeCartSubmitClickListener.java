/*
 * Submit handler for the barcode cart that checks each cart task for pending documentation before
 * it goes on. The task ids of cart tasks that pass the fragment's cart filter are collected, and
 * the task ids of the view model's pending entries are then removed from that list. Any id left
 * over means undocumented work, so an alert with OK and Cancel is shown with a
 * BarcodeCartDialogListener for the fragment. When no id is left, the click goes on to the
 * fragment's floating action button handler.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

import java.util.ArrayList;

import com.annimon.stream.function.Function;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import pe.stream.IteratorWrapper;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;

public final class BarcodeCartSubmitClickListener
  implements View.OnClickListener
{
  public final MedPassBarcodeCartFragment fragment;
  
  public BarcodeCartSubmitClickListener(MedPassBarcodeCartFragment paramMedPassBarcodeCartFragment)
  {
    fragment = paramMedPassBarcodeCartFragment;
  }
  
  public final void onClick(View paramView)
  {
    MedPassBarcodeCartFragment localFragment = fragment;
    IteratorWrapper localCartItems = IteratorWrapper.of(localFragment.tasks);
    BarcodeCartFilterPredicate localBarcodeCartFilterPredicate = new BarcodeCartFilterPredicate(localFragment);
    FilterIterator localFilterIterator = new FilterIterator<>(localCartItems.iterator, localBarcodeCartFilterPredicate);
    // One id function serves both lists, so cart tasks and pending entries are compared only by
    // task id.
    Function localTaskIdFunction = (Function<MedicationTask, String>) Task2::getTaskId;
    MapIterator localCartTaskIds = new MapIterator<>(localFilterIterator, localTaskIdFunction);
    ArrayList localMissingTaskIds = new ArrayList<>();
    while (localCartTaskIds.hasNext()) {
      localMissingTaskIds.add(localCartTaskIds.next());
    }
    IteratorWrapper localPendingItems = IteratorWrapper.of(localFragment.medPassViewModel.pendingByKey.values());
    MapIterator localPendingTaskIds = new MapIterator<>(localPendingItems.iterator, localTaskIdFunction);
    ArrayList localArrayList = new ArrayList<>();
    while (localPendingTaskIds.hasNext()) {
      localArrayList.add(localPendingTaskIds.next());
    }
    // removeAll drops every copy of a matching id, e.g. cart ids [A, B, B] minus pending [B]
    // leaves [A], so the alert still appears because A is undocumented.
    localMissingTaskIds.removeAll(localArrayList);
    if (!localMissingTaskIds.isEmpty())
    {
      PccBaseActivity localPccBaseActivity = localFragment.activity;
      localPccBaseActivity.showAlertDialog(localPccBaseActivity, localFragment.getString(R.string.missing_documentation_dialog_title),
        localFragment.getString(R.string.missing_documentation_dialog_message), localFragment.getString(R.string.ok),
        localFragment.getString(R.string.cancel), new BarcodeCartDialogListener(localFragment), null).show();
    }
    else
    {
      ((com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment) localFragment).fabClickListener.onClick(paramView);
    }
  }
}
