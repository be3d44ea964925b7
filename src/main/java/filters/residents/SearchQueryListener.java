/*
 * Feeds search view text into the fragment's residents filter, treating submitted text and every
 * text change the same way. The text is stored in the view model and passed to the
 * SelectionController.
 */
package filters.residents;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final ResidentsFragment fragment;

    @Override
    public boolean onQueryTextSubmit(String newText) {
        ResidentsFragment fragment = this.fragment;
        {
            // Until a residents list has arrived there is no controller, so the event is reported
            // as unhandled and filterText stays unchanged.
            if( fragment.residentsAdapter == null) {
                return false;
            }

            // filterText is stored before filtering so that ResidentsListConsumer can replay it
            // when a new list arrives.
            fragment.viewModel.filterText = newText;
            fragment.residentsAdapter.filter(newText);

            return true;
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ResidentsFragment fragment = this.fragment;
        {
            if( fragment.residentsAdapter == null) {
                return false;
            }

            // Each keystroke filters immediately, in the same way as a submit.
            fragment.viewModel.filterText = newText;
            fragment.residentsAdapter.filter(newText);

            return true;
        }
    }

    public SearchQueryListener(ResidentsFragment fragment) {
        this.fragment = fragment;
    }

}
