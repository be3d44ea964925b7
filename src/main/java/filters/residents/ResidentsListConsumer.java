/*
 * Receives the matched Details list and wraps it in a new SelectionController that reports to
 * FilterResultListener. It then either publishes the list directly or replays the saved filter
 * text through the search view.
 */
package filters.residents;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import java.util.List;

import androidx.lifecycle.Observer;
import pe.synevia.Details;
import pe.selection.SelectionController;

public final class ResidentsListConsumer implements Observer {

    public final ResidentsFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        ResidentsFragment fragment = this.fragment;
        {
            List<Details> matchedDetailsList = ( List) arg;

            fragment.residentsAdapter =(new SelectionController<>(matchedDetailsList, new FilterResultListener(fragment), true));

            String filterText = fragment.viewModel.filterText;

            // With no saved filter, the whole list is published under limit 2. Otherwise setQuery
            // with submit true fires the query listener, which re-runs the filter, and its result
            // reaches resultLists through FilterResultListener.
            if( TextUtils.isEmpty(filterText)) {

                fragment.viewModel.limit = 2;
                fragment.viewModel.resultLists.setValue(matchedDetailsList);
            } else

                ((SearchView) fragment.searchMenuItem.getActionView()).setQuery(filterText, true);
        }
    }

    public ResidentsListConsumer(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
