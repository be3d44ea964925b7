/*
 * Finishes a residents load on the UI thread by re-enabling pull-to-refresh and closing the
 * refresh indicator according to the view model's limit.
 */
package filters.residents;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import pe.calnovan.DateTimes;

public final class ResidentsViewUpdater implements Runnable {

    public final ResidentsFragment fragment;

    @Override
    public final void run() {
        ResidentsFragment fragment = this.fragment;

        fragment.binding.swipeRefreshLayout.setAllowPullToRefresh(true);

        int refreshDate = fragment.viewModel.limit;

        // A limit of 2 completes the refresh with the current time, a limit of 4 marks it as
        // failed, and any other value leaves the indicator unchanged.
        if( refreshDate == 2)

            fragment.binding.swipeRefreshLayout.completeRefresh( DateTimes.now());
        else if( refreshDate == 4)

            fragment.binding.swipeRefreshLayout.completeRefreshFailed();
    }

    public ResidentsViewUpdater(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
