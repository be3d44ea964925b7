/*
 * Dismiss listener that removes the given Runnable's pending posts from the Handler's queue, so a
 * task scheduled while the dialog was showing does not run after the dialog closes.
 */
package pe.solrovan;

import android.content.DialogInterface;
import android.os.Handler;

public final class RemoveCallbackOnDismissListener implements DialogInterface.OnDismissListener {
    public final Handler handler;
    public final Runnable task;

    public RemoveCallbackOnDismissListener(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.handler.removeCallbacks(this.task);
    }
}
