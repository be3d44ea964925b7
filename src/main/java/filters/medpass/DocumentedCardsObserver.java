/*
 * Runs when the documented records list changes. It builds a new list adapter for the preview card
 * layout, fills it and attaches it to the fragment's list with a vertical linear layout manager,
 * then hides the loading indicator.
 */
package filters.medpass;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;

import java.util.List;

import filters.adapters.GenericListAdapter;

public final class DocumentedCardsObserver implements androidx.lifecycle.Observer {
    public final MedPassReviewDocumentedFragment fragment;

    public DocumentedCardsObserver(MedPassReviewDocumentedFragment medPassReviewDocumentedFragment) {
        this.fragment = medPassReviewDocumentedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassReviewDocumentedFragment medPassReviewDocumentedFragment = this.fragment;
        List list = (List) obj;
        // A fresh adapter is built on every emission instead of updating the old one. The emitted
        // list is assigned to items directly, without copying.
        GenericListAdapter genericListAdapter = new GenericListAdapter<>(medPassReviewDocumentedFragment.getContext(), R.layout.list_item_preview_documented_card);
        genericListAdapter.defaultBackground = R.color.lightGreyBackground;
        genericListAdapter.items = list;
        genericListAdapter.notifyDataSetChanged();
        medPassReviewDocumentedFragment.binding.medPassList.setAdapter(genericListAdapter);
        medPassReviewDocumentedFragment.binding.medPassList.setLayoutManager(new LinearLayoutManager(medPassReviewDocumentedFragment.getContext()));
        // The loading indicator is hidden only after the list has been bound.
        medPassReviewDocumentedFragment.activity.hideLoading();
    }
}
