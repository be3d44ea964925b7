package filters.medpass;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

import java.util.List;

import pe.selection.SelectionController;
import pe.viewmodel.BodyLocationViewModel;

/**
 * Receives a freshly loaded body-location list and rebuilds the search filter over it.
 */
public final class BodyLocationListConsumer implements pe.e2.t {
    public final MedPassBodyLocationFragment fragment;

    public BodyLocationListConsumer(MedPassBodyLocationFragment medPassBodyLocationFragment) {
        this.fragment = medPassBodyLocationFragment;
    }

    @Override
    public final void a(Object obj) {
        MedPassBodyLocationFragment fragment = this.fragment;
        List list = (List) obj;
        // A new filter is built for every list, so searches always run over the latest data.
        fragment.searchFilter = new SelectionController<>(list, new BodyLocationRefreshCallback(fragment), true);
        String query = fragment.viewModel.searchQuery;
        // With no query, the whole list is shown unfiltered.
        if (TextUtils.isEmpty(query)) {
            BodyLocationViewModel viewModel = fragment.viewModel;
            viewModel.bodyLocations.clear();
            viewModel.bodyLocations.addAll(list);
            viewModel.filteredLocations.l(list);
        } else {
            // Re-apply the pending search so the new list is filtered
            ((SearchView) fragment.searchItem.getActionView()).setQuery(query, true);
        }
    }
}
