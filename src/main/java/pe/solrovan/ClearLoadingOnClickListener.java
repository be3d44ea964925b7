/*
 * Dialog button listener that resets the activity's retryShowing flag and then runs an optional
 * wrapped listener.
 */
package pe.solrovan;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.CEBaseActivity;

/**
 * Clears the activity's retry flag, then forwards the click to the wrapped listener, if any.
 */
public final class ClearLoadingOnClickListener implements DialogInterface.OnClickListener {

    public final CEBaseActivity activity;
    public final DialogInterface.OnClickListener delegate;

    public ClearLoadingOnClickListener(CEBaseActivity activity, DialogInterface.OnClickListener delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CEBaseActivity activity = this.activity;
        DialogInterface.OnClickListener delegate = this.delegate;
        // The flag is cleared before the delegate runs, so a delegate that checks retryShowing
        // sees false. With a null delegate only the flag changes.
        activity.retryShowing = false;
        if (delegate != null) {
            delegate.onClick(dialogInterface, which);
        }
    }
}
