/*
 * Observer that hides the loading indicator, runs each current history item through a consumer
 * built from the received map, and pushes the updated list back to the adapter.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassDetailHistoryFragment;

import java.util.Map;

import pe.stream.IteratorWrapper;

public final class DetailHistoryListener implements androidx.lifecycle.Observer
{
    public final MedPassDetailHistoryFragment fragment;
    
    public DetailHistoryListener(MedPassDetailHistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o)
    {
        final MedPassDetailHistoryFragment fragment = this.fragment;
        final Map map = (Map) o;
        fragment.activity.hideLoading();
        // The items are the fragment's historyItems list; while it is still empty the map is
        // dropped and nothing is redrawn.
        if (!fragment.historyItems.isEmpty())
        {
            IteratorWrapper.of(fragment.historyItems).forEach(new MedPassHistoryFilterConsumer(map));
            fragment.historyAdapter.setItems(fragment.historyItems);
        }
    }
}
