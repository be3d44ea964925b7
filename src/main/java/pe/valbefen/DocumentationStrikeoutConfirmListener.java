/*
 * Positive-button handler for the strike-out warning dialog: it dismisses the dialog first and
 * only then asks the fragment to submit the strike-out.
 */
package pe.valbefen;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.documentation.DocumentationStrikeoutReasonsFragment;

public final class DocumentationStrikeoutConfirmListener implements DialogInterface.OnClickListener {
    public final DocumentationStrikeoutReasonsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.submitStrikeout();
    }

    public DocumentationStrikeoutConfirmListener(DocumentationStrikeoutReasonsFragment fragment) {
        this.fragment = fragment;
    }
}
