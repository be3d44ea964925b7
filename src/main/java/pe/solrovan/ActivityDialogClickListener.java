package pe.solrovan;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.CEBaseActivity;

/**
 * Dialog button listener that logs the user out of the given activity. The button pressed
 * ("which") is ignored, so any button wired to it logs out.
 */
public final class ActivityDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public ActivityDialogClickListener(CEBaseActivity activity) {
        _activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CEBaseActivity activity = this._activity;
        // The soft keyboard is hidden first, then the activity goes back (the changes are discarded).
        activity.hideKeyboard();
        activity.onBackPressed();
    }

    public final CEBaseActivity _activity;
}
