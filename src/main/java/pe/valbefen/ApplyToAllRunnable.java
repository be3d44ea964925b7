/*
 * Runnable that, when run, asks the apply-to-all fragment to show its apply options; it only
 * forwards the call and keeps the fragment reference.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

public final class ApplyToAllRunnable implements Runnable {
    public final ApplyToAllFragment fragment;

    @Override
    public final void run() {
        fragment.showApplyOptions();
    }

    public ApplyToAllRunnable(ApplyToAllFragment fragment) {
        this.fragment = fragment;
    }
}
