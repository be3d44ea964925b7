/*
 * Shared, stateless click listener that only dismisses the dialog; it serves as the alert error
 * dialog's Cancel button.
 */
package pe.bratenix;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
