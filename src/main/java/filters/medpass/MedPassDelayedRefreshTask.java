/*
 * Runnable that, each time it runs, calls showProgress(true) on the med pass fragment it was built
 * with.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

public final class MedPassDelayedRefreshTask implements Runnable {
    public final MedPassAbstractFragment fragment;

    public MedPassDelayedRefreshTask(MedPassAbstractFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showProgress(true);
    }
}
