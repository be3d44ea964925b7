/*
 * View click handler that calls the custom alert fragment's onDoneClicked with RESULT_CANCELED;
 * CustomAlertCancelListener makes the same call with RESULT_OK.
 */
package filters.alerts;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentCustomAlertFragment;

public final class CustomAlertSaveClickListener implements View.OnClickListener {
    public final ResidentCustomAlertFragment fragment;

    public CustomAlertSaveClickListener(@NonNull final ResidentCustomAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.onDoneClicked(Activity.RESULT_CANCELED);
    }
}
