/*
 * Observer that turns a fresh list of administration history records into the fragment's history
 * list. It hides the loading indicator and starts a body-site query when at least one record
 * carries body site ids. It then keeps only records that are not struck out, maps them to display
 * items and sorts them by name. The sorted list replaces the fragment's historyItems, which
 * DetailHistoryListener later updates in place, and it drives both the adapter and the empty
 * state.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassDetailHistoryFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.evnovel.SortedIterator;
import filters.medication.OrderAdministrationHistory;
import pe.prirevex.OrderQueries;
import filters.iteration.AbstractBufferedIterator;
import filters.iteration.ListSource;
import pe.garlania.ItemNameComparator;
import pe.garlania.OrderAdministrationViewModel;

public final class DetailHistoryUpdater implements androidx.lifecycle.Observer
{
    public final MedPassDetailHistoryFragment fragment;
    
    public DetailHistoryUpdater(MedPassDetailHistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o)
    {
        final MedPassDetailHistoryFragment fragment = this.fragment;
        final List items = (List) o;
        fragment.activity.hideLoading();
        // Loading is hidden before this check, so a null list still clears the indicator before
        // the exception is thrown.
        Objects.requireNonNull(items);

        /* Fetch the body sites when any item has body site ids. */
        final ListSource bodySiteSource = new ListSource<>(items);
        final com.annimon.stream.function.Predicate hasBodySiteIds = (com.annimon.stream.function.Predicate<OrderAdministrationHistory>) OrderAdministrationHistory::hasBodySiteIds;
        final FilterIterator withBodySites = new FilterIterator<>(bodySiteSource, hasBodySiteIds);
        final pe.stream.Optional firstWithBodySites;
        // Only the first match is pulled, and its value is never used; only whether one exists
        // decides the query.
        if (withBodySites.hasNext()) {
            final Object first = withBodySites.next();
            firstWithBodySites = new pe.stream.Optional<>(first);
        } else {
            firstWithBodySites = pe.stream.Optional.EMPTY;
        }
        if (firstWithBodySites.isPresent()) {
            // Loading is shown again for the pending body-site query, after being hidden above.
            fragment.activity.showLoading();
            final OrderAdministrationViewModel viewModel = fragment.viewModel;
            // The query takes the active order's body site type as text. Its result goes to the view
            // model's body-site handler (tagged with its id), not to this listener.
            new OrderQueries.BodySitesRequest(viewModel.medPass.getActiveOrder().getBodySiteType().toString(), Boolean.FALSE)
                    .withTag(viewModel.getCancelable().activeId).execute();
        }

        // A second source over the same list is needed because the first iterator was already
        // advanced by the body-site check.
        final ListSource historySource = new ListSource<>(items);
        final com.annimon.stream.function.Predicate isNotStruckOut = (com.annimon.stream.function.Predicate<OrderAdministrationHistory>) OrderAdministrationHistory::isNotStruckOut;
        final FilterIterator visibleItems = new FilterIterator<>(historySource, isNotStruckOut);
        final MapIterator mappedItems = new MapIterator<>(visibleItems, new DetailHistoryMapper(fragment));
        final AbstractBufferedIterator sortedItems = new SortedIterator<>(mappedItems, ItemNameComparator.INSTANCE);
        final ArrayList historyItems = new ArrayList<>();
        while (sortedItems.hasNext()) {
            historyItems.add(sortedItems.next());
        }
        fragment.historyItems = historyItems;
        fragment.historyAdapter.setItems(historyItems);
        // The empty-state view shows only when no record survives the struck-out filter; for
        // example, a list of two struck-out records gives VISIBLE.
        fragment.binding.emptyState.scrollView.setVisibility(
                fragment.historyItems.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
