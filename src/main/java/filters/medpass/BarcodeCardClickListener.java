/*
 * Reacts to a barcode tap on a med pass card by opening a bottom-sheet dialog that displays the
 * tapped barcode, shown over the follow-up tab fragment given at construction.
 */
package filters.medpass;

import android.os.Bundle;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeDisplayBottomSheetDialog;
import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

import pe.solrovan.StringIds;
import filters.medication.MedicationTask;
import pe.view.ViewUtils2;

public final class BarcodeCardClickListener implements MedPassCardView.OnBarcodeTappedListener {
    public final MedPassFollowupTabFragment fragment;

    public BarcodeCardClickListener(MedPassFollowupTabFragment medPassFollowupTabFragment) {
        this.fragment = medPassFollowupTabFragment;
    }

    @Override
    public final void onBarcodeTapped(MedicationTask medicationTask, String str) {
        MedPassFollowupTabFragment medPassFollowupTabFragment = this.fragment;
        BarcodeDisplayBottomSheetDialog barcodeDisplayBottomSheetDialog = new BarcodeDisplayBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putString(StringIds.ARG_BARCODE, str);
        barcodeDisplayBottomSheetDialog.setArguments(bundle);
        ViewUtils2.showDialog(medPassFollowupTabFragment, barcodeDisplayBottomSheetDialog, "TAG_BARCODE_DISPLAY_DIALOG");
    }
}
