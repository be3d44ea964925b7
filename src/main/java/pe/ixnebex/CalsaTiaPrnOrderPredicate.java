/*
 * Stream predicate that keeps medication tasks applying to the fragment's selectedItem, reading
 * that field at each test so it follows later changes.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;

public final class CalsaTiaPrnOrderPredicate implements Predicate {
    public final CalsaTiaPrnFragment fragment;

    public CalsaTiaPrnOrderPredicate(CalsaTiaPrnFragment calsaTiaPrnFragment) {
        this.fragment = calsaTiaPrnFragment;
    }

    @Override
    public final boolean test(Object obj) {
        return ((MedicationTask) obj).appliesTo(this.fragment.selectedItem);
    }
}
