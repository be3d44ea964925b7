/*
 * Puts a newly emitted section list into the info adapter.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaInfoFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class InfoListObserver implements Observer {
    public final CalsaTiaInfoFragment fragment;

    public InfoListObserver(CalsaTiaInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List profileSections = (List) o;
        fragment.setLoadingState(2);
        InfoDetailAdapter adapter = fragment.adapter;
        // The emitted list becomes the adapter's items directly, and a full data change is
        // signalled.
        adapter.items = profileSections;
        adapter.notifyDataSetChanged();
    }
}
