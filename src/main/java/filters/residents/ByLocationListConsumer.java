/*
 * Observes the list of Details pages for the location tab, picks a display state through loadList,
 * and, when entries exist, fills the fragment's adapter with them sorted by location. The view
 * model's limit is checked before the data, so a limit of 1 takes precedence even over a non-empty
 * list.
 */
package filters.residents;

import com.norsatix.ceandroid.ui.residents.ByLocationFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import filters.adapters.GenericListAdapter;
import filters.helpers.StringUtils;
import filters.iteration.AbstractBufferedIterator;
import filters.iteration.ListSource;
import pe.evnovel.SortedIterator;
import androidx.lifecycle.Observer;
import pe.synevia.Details;
import pe.calnovan.AppUtils;

public final class ByLocationListConsumer implements Observer {

    public final ByLocationFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        ByLocationFragment fragment = this.fragment;
        {
            List<Details> allPages = ( List) arg;
            // A limit of 1 stops here with loadList(1, false), and the adapter keeps its previous
            // items.
            if( fragment.viewModel.limit == 1) {

                fragment.loadList(1, false);
                return;
            }

            // A null list and an empty list take the same path, loadList(3, true), and the adapter
            // is not touched.
            if( AppUtils.isNullOrEmpty( allPages)) {

                fragment.loadList(3, true);
                return;
            }

            // Show the list
            fragment.loadList(2, false);

            GenericListAdapter adapter = fragment.adapter;
            ListSource source = StringUtils.iteratorOf( allPages, allPages);
            Comparator comparator = Details.RuleListComparators.BY_LOCATION;
            // The loop drains the sorted iterator into a new list, so setItems receives every
            // entry in BY_LOCATION order in one call.
            AbstractBufferedIterator sorted = new SortedIterator<>( source, comparator);
            ArrayList items = new ArrayList<>();
            while( sorted.hasNext()) {
                items.add( sorted.next());
            }
            adapter.setItems( items);
        }
    }

    public ByLocationListConsumer(ByLocationFragment fragment) {
        this.fragment = fragment;
    }
}
