/*
 * Dialog button handler for the listing's back confirmation. It replaces the RESULT_CANCELED
 * recorded by ListingBackClickListener with RESULT_OK, then navigates back.
 */
package filters.alerts;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

public final class ListingCloseDialogListener implements DialogInterface.OnClickListener {
    public final ResidentAlertsListingFragment fragment;

    public ListingCloseDialogListener(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Discarding returns resultCode RESULT_OK without any data
        fragment.returnResult(Activity.RESULT_OK, null);
        // Runs after returnResult so the replaced result is set before the fragment leaves.
        fragment.activity.onBackPressed();
    }
}
