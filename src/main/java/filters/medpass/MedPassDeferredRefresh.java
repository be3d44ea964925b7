package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

/**
 * Runnable that asks the med-pass fragment's host activity to refresh whenever it runs.
 */
public final class MedPassDeferredRefresh implements Runnable {
    public final MedPassFragment fragment;

    public MedPassDeferredRefresh(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override
    public final void run() {
        this.fragment.activity.refresh();
    }
}
