/*
 * Runnable that, when run, hands a new CalsaTiaLoadTask for the fragment to
 * ViewUtils2.postToMainThread, so the load step runs on the main thread.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import java.util.Objects;

import pe.view.ViewUtils2;

public final class ProfileDeferredRunnable implements Runnable {

    public final CalsaTiaFragment fragment;

    public ProfileDeferredRunnable(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CalsaTiaFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        ViewUtils2.postToMainThread(new CalsaTiaLoadTask(fragment));
    }
}
