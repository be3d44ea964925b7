/*
 * Shared, stateless dialog button handler that only dismisses the dialog it is attached to, such
 * as a cancel button.
 */
package pe.valbefen;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
