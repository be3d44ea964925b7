/*
 * Dialog click listener that forwards each click, with the same dialog and button index, to a
 * wrapped listener; a null delegate turns every click into a no-op.
 */
package pe.solrovan;

import android.content.DialogInterface;

public final class DelegatingClickListener implements android.content.DialogInterface.OnClickListener {
    public DelegatingClickListener(android.content.DialogInterface.OnClickListener delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        android.content.DialogInterface.OnClickListener listener = this.delegate;
        if(listener != null) {
            listener.onClick(dialog, which);
        }
    }

    public final android.content.DialogInterface.OnClickListener delegate;
}
