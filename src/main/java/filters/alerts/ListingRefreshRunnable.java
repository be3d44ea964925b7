/*
 * Rebuilds the listing adapter and fills it from viewModel.alerts as they stand when run() is
 * called, not when the runnable was constructed.
 */
package filters.alerts;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

/**
 * Lets setupAdapter and refreshAdapter run wherever a Runnable is accepted.
 */
public final class ListingRefreshRunnable implements Runnable {
    public final ResidentAlertsListingFragment fragment;

    public ListingRefreshRunnable(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // setupAdapter goes first so that refreshAdapter fills the adapter it just created.
        fragment.setupAdapter();
        fragment.refreshAdapter(fragment.viewModel.alerts);
    }
}
