/*
 * Observes barcode scan results for the barcode cart fragment. A special marker string opens a
 * task lookup screen in a container activity, passing all tasks and the resident, and expects a
 * result back. Any other string is parsed into barcodes and matched against all tasks. Matches
 * that pass a filter against the keys of tasks already in the cart are processed, appended to the
 * cart and published to the view model.
 */
package filters.medpass;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassOrderTaskLookupFragment;

import java.util.ArrayList;
import java.util.List;

import pe.garlavio.FragmentArgs;
import pe.garsano.BarcodeScanUtils;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import filters.medication.MedicationTask;
import pe.selritix.Resident;
import filters.helpers.StringUtils;
import pe.garlania.MedPassViewModel;

public final class BarcodeScanResultObserver implements androidx.lifecycle.Observer {
    public final MedPassBarcodeCartFragment fragment;

    public BarcodeScanResultObserver(MedPassBarcodeCartFragment medPassBarcodeCartFragment) {
        this.fragment = medPassBarcodeCartFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassBarcodeCartFragment medPassBarcodeCartFragment = this.fragment;
        String str = (String) obj;
        // The constant is on the left of equals, so a null result does not throw here and falls
        // into the else branch.
        if ("SCAN_BARCODE_RESULT_SELECT_FROM_LIST".equals(str)) {
            Intent intent = new Intent(medPassBarcodeCartFragment.getActivity(), CEContainerActivity.class);
            // Builds the argument bundle for the lookup fragment and names its class under
            // extra_fragment_class. The bundle reaches the intent only through putArgsInIntent
            // below, so every argument must be added before that call.
            Bundle newFragmentBundle = StringUtils.newFragmentBundle(intent, "extra_fragment_class", MedPassOrderTaskLookupFragment.class);
            StringUtils.putListArg(medPassBarcodeCartFragment.allTasks, newFragmentBundle, StringIds.EXTRA_TASKS);
            Resident resident = medPassBarcodeCartFragment.medPassViewModel.createWorkflowRecord();
            newFragmentBundle.putSerializable(StringIds.EXTRA_RESIDENT, resident);
            FragmentArgs.putArgsInIntent(intent, newFragmentBundle);
            // The request code from orderTaskLookupRequest identifies this launch when the result
            // is delivered back to the fragment.
            medPassBarcodeCartFragment.startActivityForResult(intent, GeneratedIds.orderTaskLookupRequest.intValue());
        } else {
            List<String> barcodes = BarcodeScanUtils.extractMatches(str);
            // Barcodes are matched against every task, using the resident from
            // createWorkflowRecord. updateMissingBanner then receives both the scanned barcodes
            // and the matched tasks.
            List filteredItems = BarcodeScanUtils.filterBarcodes(medPassBarcodeCartFragment.medPassViewModel.createWorkflowRecord(), barcodes, medPassBarcodeCartFragment.allTasks);
            medPassBarcodeCartFragment.updateMissingBanner(barcodes, filteredItems);
            // Maps each task already in the cart through BarcodeCartItemKeyFunction and drains the
            // iterator into cartKeys.
            pe.stream.IteratorWrapper cartStream = pe.stream.IteratorWrapper.of(medPassBarcodeCartFragment.tasks);
            BarcodeCartItemKeyFunction keyFunction = BarcodeCartItemKeyFunction.INSTANCE;
            com.annimon.stream.operator.ObjMap cartKeyIterator = new com.annimon.stream.operator.ObjMap<>(cartStream.iterator, keyFunction);
            ArrayList cartKeys = new ArrayList<>();
            while (cartKeyIterator.hasNext()) {
                cartKeys.add(cartKeyIterator.next());
            }
            filters.iteration.ListSource filteredSource = new filters.iteration.ListSource<>(filteredItems);
            // BarcodeCartUnscannedFilter receives the cart keys and decides which matched tasks
            // pass into newItems.
            BarcodeCartUnscannedFilter unscannedFilter = new BarcodeCartUnscannedFilter(cartKeys);
            com.annimon.stream.operator.ObjFilter newItemIterator = new com.annimon.stream.operator.ObjFilter<>(filteredSource, unscannedFilter);
            ArrayList newItems = new ArrayList<>();
            while (newItemIterator.hasNext()) {
                newItems.add(newItemIterator.next());
            }
            // If nothing passes the filter, the cart and the view model are left untouched.
            if (!newItems.isEmpty()) {
                List list = medPassBarcodeCartFragment.tasks;
                // New items are processed before they are appended. The whole cart list is then
                // published with setValue rather than postValue, because LiveData observers are
                // called on the main thread.
                medPassBarcodeCartFragment.processItems(newItems);
                list.addAll(newItems);
                MedPassViewModel medPassViewModel = medPassBarcodeCartFragment.medPassViewModel;
                List<MedicationTask> cartItems = medPassBarcodeCartFragment.tasks;
                medPassViewModel.progressNoteRecords.setValue(cartItems);
            }
        }
    }
}
