/*
 * Dialog button handler that re-runs the custom alert fragment's fabClickListener;
 * CustomSaveStateObserver attaches it as the retry button of its failure dialog.
 */
package filters.alerts;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentCustomAlertFragment;

public final class CustomAlertCancelDialogListener implements DialogInterface.OnClickListener {

    public final ResidentCustomAlertFragment fragment;

    public CustomAlertCancelDialogListener(@NonNull final ResidentCustomAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // That listener receives null as its View.
        fragment.fabClickListener.onClick(null);
    }
}
