/*
 * Observer for the link behavior history list. It shows the empty screen only when the list is
 * empty, gives the list to the adapter, and then updates the title.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.LinkBehaviorHistoryFragment;

import java.util.List;

public final class LinkBehaviorHistoryObserver implements androidx.lifecycle.Observer {
    public final LinkBehaviorHistoryFragment fragment;

    public LinkBehaviorHistoryObserver(final LinkBehaviorHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        final LinkBehaviorHistoryFragment fragment = this.fragment;
        List linkBehaviorHistoryList = (List) t;
        // A null value would throw here, so the observed list must be non-null. With an empty list
        // the empty screen's scroll view becomes visible; with any items it is hidden.
        fragment.binding.emptyScreen.scrollView.setVisibility(linkBehaviorHistoryList.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.adapter.setItems(linkBehaviorHistoryList);
        // Runs after the adapter already holds the new items.
        fragment.updateTitle();
    }
}
