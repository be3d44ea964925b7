package filters.residents;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

/**
 * Hides the loading shown when a resident was picked (the patient detail came back);
 * fragment.activity must be set when this runs.
 */
public final class ListRefreshRunnable implements Runnable {

    public final ResidentsFragment fragment;

    @Override
    public final void run() {
        ResidentsFragment fragment = this.fragment;
        {
            fragment.activity.hideLoading();
        }
    }

    public ListRefreshRunnable(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
