/*
 * Dialog button handler that opens the med pass screen with two task lists captured when the
 * dialog was built; the button index is not used.
 */
package pe.ixnebex;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import java.util.List;

public final class CalsaTiaPrnDialogListener implements DialogInterface.OnClickListener {
    public final CalsaTiaPrnFragment fragment;
    /**
     * Both lists are stored by reference, so any later change to them is seen when the button is
     * pressed.
     */
    public final List tasks;
    public final List prnTasks;

    public CalsaTiaPrnDialogListener(CalsaTiaPrnFragment calsaTiaPrnFragment, List list, List list2) {
        this.fragment = calsaTiaPrnFragment;
        this.tasks = list;
        this.prnTasks = list2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.openMedPassScreen(this.tasks, this.prnTasks);
    }
}
