/*
 * LiveData observer for the PRN list. Each emission does the following in order: shows the
 * category filter bar, logs the selected filter to analytics, stamps the refresh time, maps the
 * items into task groups for the adapter, then updates the empty view and ends the loading state
 * and the progress indicator.
 */
package pe.ixnebex;

import android.text.TextUtils;
import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import filters.iteration.ListSource;
import pe.calnovan.AppUtils;
import pe.calnovan.DateTimes;
import pe.evnovel.MapIterator;
import pe.w5.AnalyticsEvent;

/**
 * Shows the emitted PRN items, each as its own SINGLE task group, records the filter in analytics
 * and updates the refresh and empty states.
 */
public final class PrnPatchObserver implements Observer {
    public final CalsaTiaPrnFragment fragment;

    public PrnPatchObserver(CalsaTiaPrnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List items = (List) o;
        // The bar is only ever made visible here, so once it has appeared it stays visible even
        // when a later emission is empty.
        if (!items.isEmpty()) {
            fragment.binding.categoryFilters.setVisibility(View.VISIBLE);
        }
        // Logs "All" when no filter is selected, otherwise the selected filters joined with
        // commas.
        String selectedFilter = AppUtils.isNullOrEmpty(fragment.binding.categoryFilters.getSelectedFilterString())
                ? "All" : TextUtils.join(",", fragment.binding.categoryFilters.getSelectedFilterString());
        AnalyticsEvent.SelectToDoFilterPRN.track(new PrnFilterParams(fragment, selectedFilter));
        fragment.binding.refreshLayout.completeRefresh(DateTimes.now());
        // The iterator is drained into a list so that the adapter and the empty check see the same
        // groups.
        MapIterator groups = new MapIterator<>(new ListSource<>(items), TaskListMapper.INSTANCE);
        ArrayList taskGroups = new ArrayList<>();
        while (groups.hasNext()) {
            taskGroups.add(groups.next());
        }
        fragment.adapter.setItems(taskGroups);
        fragment.binding.kardexList.showEmpty(taskGroups.isEmpty());
        fragment.setLoadingState(2);
        fragment.activity.hideProgress();
    }
}
