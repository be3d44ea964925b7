/*
 * LiveData observer that hands every emitted list to the fragment's supplementary adapter through
 * applyEntries. The raw cast accepts any List, so the adapter receives whatever element type the
 * source emits.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

import java.util.List;

public final class BarcodeCartListListener implements androidx.lifecycle.Observer {
    public final MedPassBarcodeCartFragment fragment;

    public BarcodeCartListListener(MedPassBarcodeCartFragment medPassBarcodeCartFragment) {
        this.fragment = medPassBarcodeCartFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassAbstractFragment medPassAbstractFragment = this.fragment;
        medPassAbstractFragment.supplementaryAdapter.applyEntries((List) obj);
    }
}
