package pe.ixnebex;

import android.text.TextUtils;
import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pe.w5.AnalyticsEvent;
import androidx.lifecycle.Observer;
import filters.iteration.ListSource;
import pe.evnovel.MapIterator;
import pe.calnovan.AppUtils;
import pe.calnovan.DateTimes;

public final class TodoListObserver implements Observer {
    public final CalsaTiaTodoFragment fragment;

    public TodoListObserver(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        CalsaTiaTodoFragment fragment = this.fragment;
        List sections = (List) o;
        if (!sections.isEmpty()) {
            fragment.binding.categoryFilters.setVisibility(View.VISIBLE);
        }
        // The analytics label is "All" when nothing is selected; otherwise it is the selected
        // filters joined by commas, for example "A,B".
        String selectedFilter = AppUtils.isNullOrEmpty(fragment.binding.categoryFilters.getSelectedFilterString())
                ? "All" : TextUtils.join(",", fragment.binding.categoryFilters.getSelectedFilterString());
        AnalyticsEvent.SelectToDoFilterResident.track(new TodoFilterParams(fragment, selectedFilter));

        // Any empty list is swapped for the shared immutable empty list before mapping.
        if (sections.isEmpty()) {
            sections = Collections.emptyList();
        }

        fragment.binding.swipeRefreshLayout.completeRefresh(DateTimes.now());
        Objects.requireNonNull(sections);
        ListSource sectionIterator = new ListSource<>(sections);
        // Each section maps one-to-one through TaskSingleMapper, so 3 sections give 3 single-task
        // groups.
        MapIterator mappedSections = new MapIterator<>(sectionIterator, TaskSingleMapper.INSTANCE);
        ArrayList finalSections = new ArrayList<>();
        while (mappedSections.hasNext()) {
            finalSections.add(mappedSections.next());
        }
        fragment.taskAdapter.setItems(finalSections);
        fragment.binding.listResidentPrn.showEmpty(finalSections.isEmpty());
        fragment.applyViewMode(2);
        fragment.activity.hideProgress();
    }
}
