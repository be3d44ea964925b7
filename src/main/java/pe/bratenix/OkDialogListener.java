/*
 * Shared, stateless click listener that only dismisses the dialog; it serves as the alert error
 * dialog's OK button.
 */
package pe.bratenix;

import android.content.DialogInterface;

public final class OkDialogListener implements DialogInterface.OnClickListener {
    public static final OkDialogListener INSTANCE = new OkDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
