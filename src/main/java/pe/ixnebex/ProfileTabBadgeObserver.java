/*
 * Observer that writes an Integer count onto the badge of the third profile tab, index 2, and then
 * refreshes the fragment's menu items. A null count is shown as 0, and a missing tab throws
 * NullPointerException.
 */
package pe.ixnebex;

import com.google.android.material.tabs.TabLayout;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class ProfileTabBadgeObserver implements Observer {

    public final CalsaTiaFragment fragment;

    public ProfileTabBadgeObserver(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CalsaTiaFragment fragment = this.fragment;
        Integer num = (Integer) obj;
        if (num == null) {
            num = 0;
        }
        TabLayout.Tab tab = fragment.binding.profileTabs.getTabAt(2);
        Objects.requireNonNull(tab);
        fragment.tabAdapter.setBadgeCount(tab, num);
        fragment.updateMenuItems();
    }
}
