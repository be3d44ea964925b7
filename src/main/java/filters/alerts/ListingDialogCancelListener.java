/*
 * Dialog button handler that ListingMenuClickListener pairs with ListingDiscardDialogListener. It
 * only unregisters the title registered before the dialog opened, so neither the editor nor the
 * alert selection is touched.
 */
package filters.alerts;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

public final class ListingDialogCancelListener implements DialogInterface.OnClickListener {
    public final ResidentAlertsListingFragment fragment;

    public ListingDialogCancelListener(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        fragment.unregisterTitle();
    }
}
