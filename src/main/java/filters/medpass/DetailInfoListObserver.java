/*
 * Observes the dispensed history list for the detail info screen. A non-empty list goes to the
 * dispensed adapter and shows primaryList. An empty list hides primaryList with GONE and leaves
 * the adapter's earlier entries in place.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassDetailInfoFragment;

import java.util.List;

public final class DetailInfoListObserver implements androidx.lifecycle.Observer {

    public final MedPassDetailInfoFragment fragment;

    public DetailInfoListObserver(MedPassDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List dispensedHistoryEntries = (List) o;
        if (!dispensedHistoryEntries.isEmpty()) {
            fragment.dispensedAdapter.setDispensedHistory(dispensedHistoryEntries);
        }
        fragment.binding.primaryList
                .setVisibility(dispensedHistoryEntries.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
