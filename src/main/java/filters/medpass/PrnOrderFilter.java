/*
 * Stream predicate that keeps medication tasks belonging to the same order as the
 * PrnIntermediateFragment's order. It reads the fragment's order field on every test rather than
 * once at construction.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;

import filters.medication.MedicationTask;

public final class PrnOrderFilter implements com.annimon.stream.function.Predicate {
    public final PrnIntermediateFragment fragment;

    public PrnOrderFilter(PrnIntermediateFragment prnIntermediateFragment) {
        this.fragment = prnIntermediateFragment;
    }

    @Override
    public final boolean test(Object obj) {
        PrnIntermediateFragment fragment = this.fragment;
        return ((MedicationTask) obj).isSameOrder(fragment.order);
    }
}
