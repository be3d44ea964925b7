/*
 * Ties a dialog's negative button to a checkable view: checking it enables the button, and
 * unchecking it disables the button again.
 */
package filters.security;

import android.app.AlertDialog;
import android.widget.CompoundButton;

public final class ButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AlertDialog dialog;
    public ButtonToggleListener(AlertDialog d) { dialog = d; }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(isChecked);
    }
}
