/*
 * Forwards each list emitted by an observed LiveData to the active-tab fragment's task adapter,
 * which replaces the order tasks it shows.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassActiveTabFragment;

import java.util.List;

public final class ActiveTabListObserver implements androidx.lifecycle.Observer {
    public final MedPassActiveTabFragment fragment;

    public ActiveTabListObserver(MedPassActiveTabFragment medPassActiveTabFragment) {
        this.fragment = medPassActiveTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The fragment is read through the abstract fragment type because taskAdapter is declared
        // on that shared base.
        MedPassAbstractFragment medPassFragment = this.fragment;
        List list = (List) obj;
        medPassFragment.taskAdapter.setOrderTasks(list);
    }
}
