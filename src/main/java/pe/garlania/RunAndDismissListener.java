/*
 * Dialog click listener that runs the given action and then dismisses the dialog; if the action
 * throws, the dialog stays open.
 */
package pe.garlania;

import android.content.DialogInterface;

public final class RunAndDismissListener implements DialogInterface.OnClickListener {
    public final Runnable action;

    public RunAndDismissListener(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.run();
        dialogInterface.dismiss();
    }
}
