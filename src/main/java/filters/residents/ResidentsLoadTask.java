/*
 * Builds the residents list from the patient pages, posts it to residentsLiveData, and then
 * schedules a view update on the UI thread. In scan-result mode, only pages whose Details ids
 * occur among the view model's alerts are passed to findMatchingAlerts; otherwise all pages are
 * passed. Because postValue is used, the task can run on any thread, and the LiveData delivery and
 * the ResidentsViewUpdater are both queued for the main thread.
 */
package filters.residents;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import pe.pelmefen.AlertQuery;
import pe.pelmefen.EntryInListPredicate;
import com.annimon.stream.function.Function;
import filters.helpers.StringUtils;
import filters.iteration.ListSource;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import androidx.lifecycle.MutableLiveData;
import pe.synevia.Details;
import pe.view.ViewUtils2;

public final class ResidentsLoadTask implements Runnable {

    public final ResidentsFragment fragment;

    public ResidentsLoadTask(ResidentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ResidentsFragment fragment = this.fragment;
        {
            // Alert status is refreshed from the current pages before either branch filters them.
            fragment.viewModel.updateAlertStatus(fragment.patientViewModel.pages);
            MutableLiveData liveData;
            ArrayList residents;
            if( fragment.viewModel.isScanResult()) {

                liveData = fragment.residentsLiveData;
                AlertQuery viewModel = fragment.viewModel;
                Map<Integer, Details> pages = fragment.patientViewModel.pages;
                List<Details> alerts = viewModel.alerts;
                ListSource alertSource = StringUtils.iteratorOf( alerts, alerts);
                Function idMapper = (Function<Details, Integer>) Details::getId;
                // Each alert is mapped to its id; idList keeps these in alert order, including any
                // duplicates.
                MapIterator ids = new MapIterator<>( alertSource, idMapper);
                ArrayList idList = new ArrayList<>();
                while( ids.hasNext()) {
                    idList.add( ids.next());
                }

                // Keep only the residents whose ids appear in the alerts
                ConcurrentHashMap matched = new ConcurrentHashMap<>();
                Set entries = pages.entrySet();
                // The entry set is copied into a list first, so the filter walks a snapshot of the
                // entries.
                ListSource entrySource = new ListSource<>( new ArrayList<>( entries));
                EntryInListPredicate inList = new EntryInListPredicate( idList);
                FilterIterator matchedEntries = new FilterIterator<>( entrySource, inList);
                while( matchedEntries.hasNext()) {
                    Map.Entry entry = (Map.Entry) matchedEntries.next();
                    // Matches are keyed by the value's own id rather than by the map key. For
                    // example, an entry stored under key 5 whose Details has id 7 is put under 7.
                    matched.put(((Details) entry.getValue()).getId(), entry.getValue());
                }
                List matchedList = viewModel.findMatchingAlerts( matched);
                residents = new ArrayList<>( matchedList);
            } else {

                liveData = fragment.residentsLiveData;
                List matchedList = fragment.viewModel.findMatchingAlerts(fragment.patientViewModel.pages);
                residents = new ArrayList<>( matchedList);
            }

            // The list is posted before the UI update is scheduled, so the refresh indicator is
            // completed after the new data has been handed to LiveData.
            liveData.postValue( residents);

            // ResidentsViewUpdater reads limit to decide whether the refresh completed or failed.
            ViewUtils2.runOnUiThread( new ResidentsViewUpdater( fragment));
        }
    }
}
