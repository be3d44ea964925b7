package filters.residents;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

/**
 * Asks the fragment's activity to refresh; fragment.activity must be set when this runs.
 */
public final class ListRefreshRunnable implements Runnable {

    public final ResidentsFragment fragment;

    @Override
    public final void run() {
        ResidentsFragment fragment = this.fragment;
        {
            fragment.activity.refresh();
        }
    }

    public ListRefreshRunnable(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
