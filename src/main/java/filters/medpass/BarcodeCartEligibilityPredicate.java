/*
 * Decides whether a medication task can go straight into the barcode cart. The test passes only
 * when the task needs no review under the resident manager's current filter state, has no required
 * observations and no standard prompts, and the fragment reports it documentable.
 */
package filters.medpass;

import filters.medication.LastRecordedEntry;
import filters.medication.MedicationTask;
import filters.medication.TypedSlidingScale;
import pe.torvoza.ResidentManager;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BarcodeCartEligibilityPredicate implements com.annimon.stream.function.Predicate {
    public final MedPassBarcodeCartFragment fragment;

    public BarcodeCartEligibilityPredicate(MedPassBarcodeCartFragment medPassBarcodeCartFragment) {
        this.fragment = medPassBarcodeCartFragment;
    }

    @Override
    public final boolean test(Object obj) {
        MedPassBarcodeCartFragment medPassBarcodeCartFragment = this.fragment;
        MedicationTask medicationTask = (MedicationTask) obj;
        // Fails with NullPointerException when the fragment has no view model yet, before any task
        // check runs.
        Objects.requireNonNull(medPassBarcodeCartFragment.medPassViewModel);
        if (!medicationTask.requiresReview(ResidentManager.INSTANCE.filterState)) {
            List<TypedSlidingScale> requiredObservations = medicationTask.getRequiredObservations();
            // A null observation or prompt list counts as empty, so it does not block the task.
            if ((requiredObservations == null ? Collections.EMPTY_LIST : requiredObservations).isEmpty()) {
                List<LastRecordedEntry> sortedStandardPrompts = medicationTask.getSortedStandardPrompts();
                if ((sortedStandardPrompts == null ? Collections.EMPTY_LIST : sortedStandardPrompts).isEmpty() && medPassBarcodeCartFragment.isDocumentable(medicationTask)) {
                    return true;
                }
            }
        }
        return false;
    }
}
