/*
 * Observes the follow-up history list and hands each new list to the follow-up adapter. Only after
 * that does it clear the view model's cachedAdministrations, so the cache is empty after every
 * change.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

import java.util.List;

public final class FollowupListObserver implements androidx.lifecycle.Observer {
    public final MedPassFollowupTabFragment fragment;

    public FollowupListObserver(MedPassFollowupTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List oahs = (List) o;
        fragment.followupAdapter.applyEntries(oahs);
        fragment.medPassViewModel.cachedAdministrations.clear();
    }
}
