/*
 * A Runnable that closes a fragment's progress dialog and then leaves the screen, either by
 * finishing with a result or by returning a result and going back.
 */
package pe.solrovan;

import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.Objects;

import pe.alvanex.AppLog;

public final class DialogDismissTask implements Runnable {
    public final CEBaseFragment fragment;
    public final boolean finish;

    @Override
    public final void run() {
        CEBaseFragment fragment = this.fragment;
        boolean finish = this.finish;
        Objects.requireNonNull(fragment);
        try {
            // When the dialog is no longer showing, nothing happens, so a repeated run neither
            // finishes nor navigates twice.
            if (fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
                if (finish) {
                    fragment.finishWithResult(-1, null);
                } else {
                    fragment.returnResult(-1, null);
                    fragment.activity.onBackPressed();
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null fragment, is logged at debug level with
            // only its message and is not rethrown.
            AppLog.debug(null, e.getMessage(), null);
        }
    }

    public DialogDismissTask(CEBaseFragment fragment, boolean finish) {
        this.fragment = fragment;
        this.finish = finish;
    }
}
