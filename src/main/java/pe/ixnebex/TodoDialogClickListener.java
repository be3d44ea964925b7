/*
 * Dialog button handler that makes the to-do fragment load its selected task, ignoring which
 * button was pressed.
 */
package pe.ixnebex;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

public final class TodoDialogClickListener
implements DialogInterface.OnClickListener {

    public final CalsaTiaTodoFragment fragment;

    public TodoDialogClickListener(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        fragment.loadSelectedTask();
    }
}
