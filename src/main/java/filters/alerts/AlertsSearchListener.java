package filters.alerts;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

/**
 * Query listener for the listing search. b delegates to a, so both callbacks filter the list and
 * always report the event as handled.
 */
public class AlertsSearchListener implements SearchView.l {
    public final ResidentAlertsListingFragment fragment;

    public AlertsSearchListener(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean b(final String query) {
        return a(query);
    }

    @Override
    public boolean a(final String newText) {
        // A non-empty query turns selection off on the adapter, and clearing the query does not
        // turn it back on.
        if(! TextUtils.isEmpty(newText)){
            fragment.adapter.selectionAllowed=false;
        }
        fragment.filterableList.filter(newText);
        return true;
    }
}
