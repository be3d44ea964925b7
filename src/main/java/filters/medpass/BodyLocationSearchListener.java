/*
 * Search box listener that keeps the view model's filter text in step with the query and
 * re-filters the body location selector on every text change and on submit.
 */
package filters.medpass;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

public class BodyLocationSearchListener implements SearchView.OnQueryTextListener
{
    public final MedPassBodyLocationFragment fragment;

    public BodyLocationSearchListener(MedPassBodyLocationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.viewModel.filterText = query;
        this.fragment.bodyLocationSelector.filter(query);
        // Returning true reports the query as handled by this listener.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        fragment.viewModel.filterText = query;
        this.fragment.bodyLocationSelector.filter(query);
        return true;
    }
}
