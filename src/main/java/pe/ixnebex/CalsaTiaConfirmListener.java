/*
 * Dialog button handler that shows the activity's loading indicator and then asks CalsaTiaFragment
 * to load its tasks again; the button index is not used.
 */
package pe.ixnebex;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

public final class CalsaTiaConfirmListener implements DialogInterface.OnClickListener {
    public final CalsaTiaFragment fragment;

    public CalsaTiaConfirmListener(CalsaTiaFragment calsaTiaFragment) {
        this.fragment = calsaTiaFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CalsaTiaFragment calsaTiaFragment = this.fragment;
        // Loading is shown first so it covers the reload started on the next line.
        calsaTiaFragment.activity.showLoading();
        calsaTiaFragment.loadTasks();
    }
}
