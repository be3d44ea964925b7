/*
 * View click handler that passes RESULT_OK to the custom alert fragment's onDoneClicked.
 * CustomAlertSaveClickListener makes the same call with RESULT_CANCELED, so the two differ only in
 * that code.
 */
package filters.alerts;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentCustomAlertFragment;

public final class CustomAlertCancelListener implements View.OnClickListener {

    public final ResidentCustomAlertFragment fragment;

    public CustomAlertCancelListener(@NonNull final ResidentCustomAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Finishes with resultCode RESULT_OK
        fragment.onDoneClicked(Activity.RESULT_OK);
    }
}
