package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassActiveTabFragment;

import java.util.List;

public final class ActiveTabListObserver implements pe.e2.t {
    public final MedPassActiveTabFragment fragment;

    public ActiveTabListObserver(MedPassActiveTabFragment medPassActiveTabFragment) {
        this.fragment = medPassActiveTabFragment;
    }

    @Override
    public final void a(Object obj) {
        MedPassAbstractFragment medPassFragment = this.fragment;
        List list = (List) obj;
        medPassFragment.listAdapter.submitItems(list);
    }
}
