/*
 * Shared dialog click listener that dismisses the dialog whichever button was pressed, ignoring
 * the button index.
 */
package pe.garlania;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
