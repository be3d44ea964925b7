/*
 * Scan validator that accepts a barcode only when it yields a match for the current resident.
 * BarcodeScanUtils.extractMatches pulls candidate values from the input, and filterBarcodes checks
 * them against the resident and the fragment's sorted tasks. Any non-empty result counts as valid.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pe.garsano.BarcodeScanUtils;
import pe.ixletra.ScanViewModel;

public final class ProfileNameFilter
implements ScanViewModel.ScanValidator {

    public final CalsaTiaFragment fragment;

    public ProfileNameFilter(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isValid(String inputBarcode) {
        CalsaTiaFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        List<String> list = BarcodeScanUtils.extractMatches(inputBarcode);
        List sortedTasks = fragment.getSortedTasks();
        return !((ArrayList)BarcodeScanUtils.filterBarcodes(fragment.profileViewModel.resident, list, sortedTasks)).isEmpty();
    }
}
