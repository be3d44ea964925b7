/*
 * Dialog click handler that only sets the activity's retryShowing flag to false, whichever button
 * was pressed; the dialog and button index are ignored.
 */
package pe.solrovan;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.CEBaseActivity;

public final class ActivityFlagClearListener implements android.content.DialogInterface.OnClickListener {
    public ActivityFlagClearListener(CEBaseActivity activity) {
        _activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this._activity.retryShowing = false;
    }

    public final CEBaseActivity _activity;
}
