/*
 * Stream consumer that hands each medication task it receives to the barcode cart fragment's view
 * model, which applies that task as its reference value.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

import filters.medication.MedicationTask;
import com.annimon.stream.function.Consumer;

public final class BarcodeCartSaveConsumer implements Consumer {
    public final MedPassBarcodeCartFragment fragment;

    public BarcodeCartSaveConsumer(final MedPassBarcodeCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object t) {
        final MedPassAbstractFragment fragment = this.fragment;
        // The unchecked cast means any element that is not a MedicationTask fails with a
        // ClassCastException here.
        final MedicationTask task = (MedicationTask) t;
        fragment.medPassViewModel.applyReferenceValue(task);
    }
}
