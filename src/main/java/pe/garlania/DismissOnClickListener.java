/*
 * Stateless dialog click handler whose single shared instance just dismisses the dialog,
 * regardless of which button fired it.
 */
package pe.garlania;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
