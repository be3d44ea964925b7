/*
 * Stream predicate that keeps a medication task exactly when the barcode cart fragment reports it
 * documentable. The object must be a MedicationTask, or the cast throws ClassCastException.
 */
package filters.medpass;

import filters.medication.MedicationTask;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

public final class BarcodeCartFilterPredicate implements com.annimon.stream.function.Predicate {
    public final MedPassBarcodeCartFragment fragment;

    public BarcodeCartFilterPredicate(MedPassBarcodeCartFragment medPassBarcodeCartFragment) {
        this.fragment = medPassBarcodeCartFragment;
    }

    @Override
    public final boolean test(Object obj) {
        MedPassBarcodeCartFragment medPassBarcodeCartFragment = this.fragment;
        return medPassBarcodeCartFragment.isDocumentable((MedicationTask) obj);
    }
}
