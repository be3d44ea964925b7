package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

/**
 * Runnable that shows the host activity's loading indicator while the med pass reloads (the retry path).
 */
public final class MedPassDeferredRefresh implements Runnable {
    public final MedPassFragment fragment;

    public MedPassDeferredRefresh(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override
    public final void run() {
        this.fragment.activity.showLoading();
    }
}
