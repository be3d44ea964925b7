/*
 * Builds a confirmation message from whichever of the standard response and the result code the
 * fragment's responseValues holds. It then shows a yes/no dialog that cannot be cancelled, and its
 * yes button hands off to ApplyToAllSubmitListener. The message template depends on which keys are
 * present. Each template takes the fragment's duration type label first, then the chosen option
 * texts.
 */
package pe.valbefen;

import android.app.AlertDialog;
import android.view.View;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import pe.taltevo.ResponseType;

/**
 * Displays the confirm dialog for applying the selected standard response and/or result code to
 * all entries, and submits on confirmation.
 */
public final class ApplyToAllConfirmListener implements View.OnClickListener {
    public final ApplyToAllFragment fragment;

    public ApplyToAllConfirmListener(ApplyToAllFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View view) {
        // Stays empty when neither key is present, and the dialog is still shown, just with an
        // empty body.
        String message = "";
        if (fragment.responseValues.containsKey(ResponseType.STANDARD_RESPONSE.getKey())) {
            if (fragment.responseValues.containsKey(ResponseType.RESULT_CODE.getKey())) {
                // Both keys are present, so the combined template gets the label, then the
                // standard response text, then the result code text.
                message = fragment.getString(R.string.documentation_apply_to_all_response_for_tasks_and_orders_confirm_dialog_content,
                        fragment.getDurationTypeLabel(),
                        fragment.responseValues.get(ResponseType.STANDARD_RESPONSE.getKey()).getOptionText(),
                        fragment.responseValues.get(ResponseType.RESULT_CODE.getKey()).getOptionText());
            } else {
                message = fragment.getString(R.string.documentation_apply_to_all_only_response_for_all_tasks_confirm_dialog_content,
                        fragment.getDurationTypeLabel(),
                        fragment.responseValues.get(ResponseType.STANDARD_RESPONSE.getKey()).getOptionText());
            }
        } else if (fragment.responseValues.containsKey(ResponseType.RESULT_CODE.getKey())) {
            // Only a result code is present, so the template gets the label and the result code
            // text.
            message = fragment.getString(R.string.documentation_apply_to_all_only_response_for_all_orders_confirm_dialog_content,
                    fragment.getDurationTypeLabel(),
                    fragment.responseValues.get(ResponseType.RESULT_CODE.getKey()).getOptionText());
        }

        // Nothing is submitted on this click. Submission runs only through the listener attached
        // here, once the user answers yes.
        AlertDialog dialog = fragment.activity.showAlertDialog(fragment.activity,
                fragment.getString(R.string.documentation_apply_to_all_confirm_dialog_title),
                message,
                fragment.getString(R.string.yes),
                fragment.getString(R.string.no),
                new ApplyToAllSubmitListener(fragment), null);
        // Set before show, so the user must answer yes or no rather than dismiss the dialog with
        // back.
        dialog.setCancelable(false);
        dialog.show();
    }
}
