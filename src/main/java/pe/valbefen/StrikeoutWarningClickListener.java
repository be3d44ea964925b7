/*
 * Click handler for submitting a strike-out. When the view model lists linked administration
 * history it first shows a warning dialog whose positive button submits through
 * DocumentationStrikeoutConfirmListener and whose negative button only dismisses; with a null or
 * empty list it submits at once.
 */
package pe.valbefen;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.DocumentationStrikeoutReasonsFragment;

import java.util.List;

import filters.medication.OrderAdministrationHistory;

public final class StrikeoutWarningClickListener implements View.OnClickListener {
    public final DocumentationStrikeoutReasonsFragment fragment;

    @Override
    public final void onClick(View v) {
        List<OrderAdministrationHistory> linked = fragment.strikeoutViewModel.items;
        // Warn before striking out documentation that has linked documentation
        if (linked != null && !linked.isEmpty()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.getContext(),
                    R.style.MaterialDialogStyle);
            builder.setTitle(R.string.linked_service_documentation_strike_out_warning_title);
            builder.setMessage(R.string.linked_service_documentation_strike_out_warning_text);
            // The dialog is not cancelable, so the user must pick one of its two buttons.
            builder.setCancelable(false);
            builder.setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE);
            builder.setPositiveButton(R.string.linked_service_documentation_strike_out_positive_text,
                    new DocumentationStrikeoutConfirmListener(fragment));
            builder.create().show();
        } else {
            fragment.submitStrikeout();
        }
    }

    public StrikeoutWarningClickListener(DocumentationStrikeoutReasonsFragment fragment) {
        this.fragment = fragment;
    }
}
