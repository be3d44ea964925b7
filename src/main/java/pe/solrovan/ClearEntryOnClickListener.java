/*
 * Dialog button listener that drops one keyed entry from the activity's titles and idStack before
 * running an optional wrapped listener.
 */
package pe.solrovan;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.CEBaseActivity;

/**
 * Removes the dialog's entry from the activity's tracking collections, then forwards the click
 * to the wrapped listener, if any.
 */
public final class ClearEntryOnClickListener implements DialogInterface.OnClickListener {

    public final CEBaseActivity activity;
    public final Integer key;
    public final DialogInterface.OnClickListener delegate;

    public ClearEntryOnClickListener(CEBaseActivity activity, Integer key, DialogInterface.OnClickListener delegate) {
        this.activity = activity;
        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CEBaseActivity activity = this.activity;
        Integer key = this.key;
        DialogInterface.OnClickListener delegate = this.delegate;
        // idStack loses the key only when titles holds it. The entry is cleared before the
        // delegate runs, so the delegate already sees it gone.
        if (activity.titles.containsKey(key)) {
            activity.titles.remove(key);
            activity.idStack.remove(key);
        }
        // A null delegate is allowed, and the click then only clears the entry.
        if (delegate != null) {
            delegate.onClick(dialogInterface, which);
        }
    }
}
