/*
 * Dialog button handler for the listing's back confirmation. It only unregisters the title
 * registered by ListingBackClickListener, leaving the recorded result and the screen in place.
 */
package filters.alerts;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

public final class ListingCloseDialogCancelListener implements DialogInterface.OnClickListener {
    public final ResidentAlertsListingFragment fragment;

    public ListingCloseDialogCancelListener(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        fragment.unregisterTitle();
    }
}
