/*
 * Runnable that refills the secondary fragment's adapter from the fragment's item list. It reads
 * that list when it runs, not when it is created.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassSecondaryFragment;

public final class SecondaryRefreshRunnable implements Runnable {
    public final MedPassSecondaryFragment fragment;

    public SecondaryRefreshRunnable(final MedPassSecondaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MedPassSecondaryFragment fragment = this.fragment;
        fragment.adapter.setItems(fragment.items);
    }
}
