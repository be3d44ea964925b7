/*
 * Serves as the click handler of the DeepLinkScreen error dialog, switching the bottom bar
 * activity to the tab tied to bb_residents.
 */
package pe.quanerel;

import android.content.DialogInterface;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBottomBarActivity;

/**
 * Redirect back to the residents tab on the menu bar.
 */
public final class ResidentsTabDialogListener implements DialogInterface.OnClickListener {
    public final CEBottomBarActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // The dialog and the button id are ignored, so any button wired to this listener leads to
        // the same tab.
        activity.showFragmentFor(R.id.bb_residents);
    }

    public ResidentsTabDialogListener(CEBottomBarActivity activity) {
        this.activity = activity;
    }
}
