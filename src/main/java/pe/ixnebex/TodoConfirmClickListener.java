/*
 * Dialog button handler that holds two task lists and passes them unchanged to the to-do
 * fragment's startMedPassActivity, whichever button index is reported.
 */
package pe.ixnebex;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import java.util.List;

public final class TodoConfirmClickListener
implements DialogInterface.OnClickListener {

    public final CalsaTiaTodoFragment fragment;

    /**
     * Passed as the first list argument to startMedPassActivity; excluded is passed as the second.
     */
    public final List included;

    public final List excluded;

    public TodoConfirmClickListener(CalsaTiaTodoFragment fragment, List list, List list2) {
        this.fragment = fragment;
        this.included = list;
        this.excluded = list2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        fragment.startMedPassActivity(included, excluded);
    }
}
