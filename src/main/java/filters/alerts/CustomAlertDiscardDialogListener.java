/*
 * Dialog button handler that reports the position given at construction as the fragment's result,
 * with no data. It then leaves the screen through the activity's back handling.
 */
package filters.alerts;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentCustomAlertFragment;

public final class CustomAlertDiscardDialogListener implements DialogInterface.OnClickListener {

    public final ResidentCustomAlertFragment fragment;
    public final int position;

    public CustomAlertDiscardDialogListener(@NonNull final ResidentCustomAlertFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Returns the given value as the result code without any data
        fragment.returnResult(position, null);
        // Called after returnResult so that the result is recorded before back navigation runs.
        fragment.activity.onBackPressed();
    }
}
