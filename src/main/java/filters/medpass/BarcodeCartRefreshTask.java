/*
 * Background runnable for the barcode cart fragment. It schedules a view refresh, hands the
 * fragment's observations and administrations to the view model, processes the cart tasks and
 * posts them as the progress note records.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

import java.util.ArrayList;
import java.util.List;

import filters.medication.MedicationTask;
import pe.view.ViewUtils2;
import pe.garlania.MedPassViewModel;

public final class BarcodeCartRefreshTask implements Runnable {
    public final MedPassBarcodeCartFragment fragment;

    public BarcodeCartRefreshTask(MedPassBarcodeCartFragment medPassBarcodeCartFragment) {
        this.fragment = medPassBarcodeCartFragment;
    }

    @Override
    public final void run() {
        MedPassBarcodeCartFragment medPassBarcodeCartFragment = this.fragment;
        ViewUtils2.postTask(new BarcodeCartRefresher(medPassBarcodeCartFragment));
        // Both lists are copied into new ArrayLists before they are handed over, so the view model
        // receives lists separate from the fragment's own.
        medPassBarcodeCartFragment.medPassViewModel.addAdministrations(new ArrayList<>(medPassBarcodeCartFragment.observations));
        medPassBarcodeCartFragment.medPassViewModel.updateRecords(new ArrayList<>(medPassBarcodeCartFragment.administrations));
        MedPassViewModel medPassViewModel = medPassBarcodeCartFragment.medPassViewModel;
        List<MedicationTask> cartItems = medPassBarcodeCartFragment.tasks;
        // processItems runs on the cart list before it is published, and the same list object, not
        // a copy, is then posted.
        medPassBarcodeCartFragment.processItems(cartItems);
        medPassViewModel.progressNoteRecords.postValue(cartItems); // runs on the worker thread
    }
}
