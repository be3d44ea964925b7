/*
 * When the dialog appears, disables its negative button, so it stays off until another listener,
 * such as ButtonToggleListener, enables it.
 */
package filters.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

public final class ShowDisableListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public ShowDisableListener(AlertDialog d) { dialog = d; }
    @Override
    public final void onShow(DialogInterface dialog) {
        Button button = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // getButton gives null when the dialog has no negative button, and then nothing is
        // changed.
        if (button != null) button.setEnabled(false);
    }
}
