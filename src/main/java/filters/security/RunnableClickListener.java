/*
 * Adapts a Runnable to a dialog click listener: any button runs it, and which button was pressed
 * is ignored.
 */
package filters.security;

import android.content.DialogInterface;

public final class RunnableClickListener implements DialogInterface.OnClickListener {
    public final Runnable action;

    public RunnableClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.run();
    }
}
