package filters.alerts;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

/**
 * Query listener for the listing search. submit delegates to change, so both callbacks filter the list and
 * always report the event as handled.
 */
public class AlertsSearchListener implements SearchView.OnQueryTextListener {
    public final ResidentAlertsListingFragment fragment;

    public AlertsSearchListener(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // A non-empty query turns selection off on the adapter, and clearing the query does not
        // turn it back on.
        if(! TextUtils.isEmpty(newText)){
            fragment.adapter.selectionAllowed=false;
        }
        fragment.filterableList.filter(newText);
        return true;
    }
}
