/*
 * For each non-empty list emitted, hands its first administration to the follow-up card adapter
 * and refreshes the whole adapter. Null or empty lists leave the adapter unchanged.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

import java.util.List;

import pe.meldeto.FollowupCardAdapter;
import filters.medication.OrderAdministration;

public final class FollowupTabObserver implements androidx.lifecycle.Observer {
    public final MedPassFollowupTabFragment fragment;

    public FollowupTabObserver(MedPassFollowupTabFragment medPassFollowupTabFragment) {
        this.fragment = medPassFollowupTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassFollowupTabFragment fragment = this.fragment;
        List list = (List) obj;
        if (list != null && !list.isEmpty()) {
            FollowupCardAdapter adapter = fragment.cardAdapter;
            // Only element 0 is used; any further administrations in the list are ignored.
            adapter.administrationData = (OrderAdministration) list.get(0);
            adapter.notifyDataSetChanged();
        }
    }
}
