/*
 * Runnable whose only effect is hiding the hosting activity's loading indicator for the med pass
 * fragment.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

public final class FragmentRefreshRunnable implements Runnable {
    public final MedPassFragment fragment;

    public FragmentRefreshRunnable(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override
    public final void run() {
        this.fragment.activity.hideLoading();
    }
}
