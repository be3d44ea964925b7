/*
 * Observes the list of Details pages for the name tab, selects a display state through loadList,
 * and, when entries exist, hands them to the sectioned adapter sorted by name. The limit check
 * runs first, so a limit of 1 wins over any data.
 */
package filters.residents;

import com.norsatix.ceandroid.ui.residents.ByNameFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import filters.helpers.StringUtils;
import filters.iteration.AbstractBufferedIterator;
import filters.iteration.ListSource;
import pe.evnovel.SortedIterator;
import androidx.lifecycle.Observer;
import pe.synevia.Details;
import filters.adapters.SectionedAdapter;
import pe.calnovan.AppUtils;

public final class ByNameListConsumer implements Observer {

    public final ByNameFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        ByNameFragment fragment = this.fragment;
        {
            List<Details> allPages = ( List<Details>) arg;
            // A limit of 1 ends here with loadList(1, false); the adapter's sections stay as they
            // were.
            if( fragment.viewModel.limit == 1) {

                fragment.loadList(1, false);
                return;
            }

            // Null and empty lists both lead to loadList(3, true) without updating the adapter.
            if( AppUtils.isNullOrEmpty(allPages) == true) {

                fragment.loadList(3, true);
                return;
            }

            // Show the list
            fragment.loadList(2, false);

            SectionedAdapter adapter = fragment.adapter;
            ListSource source = StringUtils.iteratorOf( allPages, allPages);
            Comparator comparator = Details.RuleListComparators.BY_NAME;
            // The sorted iterator is drained into a new list so that setSectionItems receives all
            // entries, already in BY_NAME order.
            AbstractBufferedIterator sorted = new SortedIterator<>( source, comparator);
            ArrayList items = new ArrayList<>();
            while( sorted.hasNext()) {
                items.add( sorted.next());
            }
            adapter.setSectionItems( items);
        }
    }

    public ByNameListConsumer(ByNameFragment fragment) {
        this.fragment = fragment;
    }
}
