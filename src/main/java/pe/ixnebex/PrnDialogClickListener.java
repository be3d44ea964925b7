/*
 * Dialog button handler that re-runs the PRN fragment's observeTasks whichever button is pressed;
 * PrnListObserver attaches it to the retry dialog shown when task types failed.
 */
package pe.ixnebex;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

public final class PrnDialogClickListener
implements DialogInterface.OnClickListener {

    public final CalsaTiaPrnFragment fragment;

    public PrnDialogClickListener(CalsaTiaPrnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        fragment.observeTasks();
    }
}
