/*
 * Observer that takes a fresh list of body locations and rebuilds the fragment's selection
 * controller around it. With no filter text it publishes the whole list to the view model; with a
 * pending query it re-submits that query through the search view.
 */
package filters.medpass;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

import java.util.List;

import pe.selection.SelectionController;
import pe.garlania.MedPassDetailViewModel;

public final class BodyLocationListConsumer implements androidx.lifecycle.Observer {
    public final MedPassBodyLocationFragment fragment;

    public BodyLocationListConsumer(MedPassBodyLocationFragment medPassBodyLocationFragment) {
        this.fragment = medPassBodyLocationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassBodyLocationFragment fragment = this.fragment;
        List list = (List) obj;
        // A new controller replaces the old one on every update, and its filter results flow back
        // through BodyLocationRefreshCallback.
        fragment.bodyLocationSelector = new SelectionController<>(list, new BodyLocationRefreshCallback(fragment), true);
        String query = fragment.viewModel.filterText;
        if (TextUtils.isEmpty(query)) {
            MedPassDetailViewModel viewModel = fragment.viewModel;
            viewModel.notesItems.clear();
            viewModel.notesItems.addAll(list);
            viewModel.summaries.setValue(list);
        } else {
            // Re-apply the pending search so the new list is filtered
            ((SearchView) fragment.searchMenuItem.getActionView()).setQuery(query, true);
        }
    }
}
