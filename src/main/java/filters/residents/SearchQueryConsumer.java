/*
 * Resolves an observed search query against resident labels and acts on the number of hits. One
 * hit becomes a sort request for that resident, several hits open a new residents screen in
 * scan-result mode that carries the hits, and zero hits do nothing. A null query is ignored
 * entirely.
 */
package filters.residents;

import android.content.Intent;
import android.text.TextUtils;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import java.util.ArrayList;

import pe.solrovan.StringIds;
import pe.evvelor.HasLabelPredicate;
import pe.evvelor.LabelMatchPredicate;
import pe.evvelor.PageRepository;
import pe.pelmefen.AlertQuery;
import filters.iteration.ListSource;
import pe.evnovel.FilterIterator;
import androidx.lifecycle.Observer;
import pe.synevia.Details;

public final class SearchQueryConsumer implements Observer {

    public final ResidentsFragment fragment;

    public SearchQueryConsumer(ResidentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object arg) {
        ResidentsFragment fragment = this.fragment;
        {
            String query = ( String) arg;
            if( query != null) {

                PageRepository repository = fragment.patientViewModel;
                ArrayList results;
                // An empty query produces no results, so it falls through both branches below
                // without any action.
                if( TextUtils.isEmpty( query)) {
                    results = new ArrayList<>();
                } else {
                    ArrayList residents = new ArrayList<>( repository.pages.values());
                    ListSource source = new ListSource<>( residents);
                    // Only pages that pass HasLabelPredicate are tested against the query, and the
                    // second filter keeps those whose label matches it.
                    FilterIterator labelled = new FilterIterator<>( source, HasLabelPredicate.INSTANCE);
                    FilterIterator matching = new FilterIterator<>( labelled, new LabelMatchPredicate( query));
                    results = new ArrayList<>();
                    while( matching.hasNext()) {
                        results.add( matching.next());
                    }
                }

                if( results.size() == 1) {

                    // The comparator follows the current tab: ordinal 0 gives BY_LOCATION, and any
                    // other ordinal gives BY_NAME.
                    fragment.viewModel.addSortRequest(((Details) results.get(0)).getId(), fragment.selectedTab.ordinal() != 0 ? Details.RuleListComparators.BY_NAME : Details.RuleListComparators.BY_LOCATION);
                } else if( results.size() > 1) {

                    AlertQuery.QueryMode newMode = AlertQuery.QueryMode.SCAN_RESULT;

                    // The new screen is a container activity that is told which fragment class to
                    // host and which query mode to use. The hit list travels as a serializable
                    // extra.
                    Intent intent = new Intent(fragment.getActivity(), CEContainerActivity.class);
                    intent.putExtra("extra_fragment_class", ResidentsFragment.class);
                    intent.putExtra( StringIds.EXTRA_QUERY_MODE, newMode.name());
                    intent.putExtra( StringIds.SCANNED_ALERTS, results);

                    fragment.startActivity( intent);
                }
            }
        }
    }
}
