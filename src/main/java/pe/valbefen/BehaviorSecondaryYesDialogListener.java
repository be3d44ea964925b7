/*
 * Dialog button handler that discards the user's changes: it resets every option and sub-option
 * from the fragment's saved selectionStates, refreshes the selected count and then navigates back.
 */
package pe.valbefen;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryYesFragment;

import pe.synevia.AnswerOption;
import app.documentation.SubOption;

public final class BehaviorSecondaryYesDialogListener implements DialogInterface.OnClickListener {
    public final BehaviorSecondaryYesFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Restore every option and sub-option to its initial selection
        for (AnswerOption option : fragment.documentation.getOptions()) {
            Boolean selected = fragment.selectionStates.get(option.getId());
            // An id with no saved state is treated as unselected, so options missing from the map
            // end up cleared rather than keeping their current selection.
            option.setSelected(selected != null ? selected.booleanValue() : false);
            for (SubOption subOption : option.getSubOptions()) {
                Boolean subSelected = fragment.selectionStates.get(subOption.getId());
                subOption.setSelected(subSelected != null ? subSelected.booleanValue() : false);
            }
        }
        fragment.updateSelectedCount();
        fragment.activity.onBackPressed();
    }

    public BehaviorSecondaryYesDialogListener(BehaviorSecondaryYesFragment fragment) {
        this.fragment = fragment;
    }
}
