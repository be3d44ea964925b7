/*
 * Click handler that shows a one-button alert saying a scanned barcode was not found. The barcode
 * captured when the listener was created is placed into the message text.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

public final class BarcodeNotFoundClickListener implements View.OnClickListener {

    public final MedPassBarcodeCartFragment owner;
    public final String barcode;

    public BarcodeNotFoundClickListener(final MedPassBarcodeCartFragment owner, final String barcode) {
        this.owner = owner;
        this.barcode = barcode;
    }

    @Override
    public final void onClick(final View v) {
        MedPassBarcodeCartFragment owner = this.owner;
        String barcode = this.barcode;
        MedPassBarcodeCartFragment fragment = owner;
        // No title, no second button text and no listeners are passed. The barcode fills the
        // format argument of the not-found message, and only the OK label is given.
        fragment.activity.showAlertDialog(
                fragment.getContext(), null,
                owner.getString(R.string.barcodes_not_found_banner_multiple, barcode),
                owner.getString(R.string.ok), null, null, null).show();
    }
}
