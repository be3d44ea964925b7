/*
 * Observer that shows the size of an emitted list on the badge of the second profile tab, index 1,
 * in white text on the critical colour. The tab and its custom view are looked up twice, once to
 * apply the colours and once to set the text. Each step is skipped separately when the tab has no
 * custom view.
 */
package pe.ixnebex;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.uicomponent.BadgeView;
import com.norsatix.ceandroid.ui.uicomponent.CustomTabViewPagerAdapter;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;
import pe.resources.AppResources;

public final class TaskBadgeObserver implements Observer {

    public final CalsaTiaFragment fragment;

    public TaskBadgeObserver(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CalsaTiaFragment fragment = this.fragment;
        List list = (List) obj;
        Objects.requireNonNull(fragment);
        // An empty list clears the badge text instead of showing 0; a list of three items shows
        // "3".
        String str = list.isEmpty() ? "" : String.valueOf(list.size());
        CustomTabViewPagerAdapter customTabViewPagerAdapter = fragment.tabAdapter;
        TabLayout.Tab h = fragment.binding.profileTabs.getTabAt(1);
        // A missing tab fails here with NullPointerException before any colour is resolved.
        Objects.requireNonNull(h);
        int b = AppResources.getColor(CEApplication.instance, R.color.critical);
        int b2 = AppResources.getColor(CEApplication.instance, R.color.white);
        Objects.requireNonNull(customTabViewPagerAdapter);
        View view = h.getCustomView();
        // When the custom view is null, neither the colours nor the text are applied.
        if (view != null) {
            // The custom view must contain a BadgeView with id badge_view; otherwise the cast or
            // the following call throws.
            BadgeView badgeView = (BadgeView) view.findViewById(R.id.badge_view);
            badgeView.setColorFilter(b);
            badgeView.setBadgeTextColor(b2);
        }
        CustomTabViewPagerAdapter customTabViewPagerAdapter2 = fragment.tabAdapter;
        TabLayout.Tab h2 = fragment.binding.profileTabs.getTabAt(1);
        Objects.requireNonNull(h2);
        Objects.requireNonNull(customTabViewPagerAdapter2);
        View view2 = h2.getCustomView();
        if (view2 != null) {
            BadgeView badgeView2 = (BadgeView) view2.findViewById(R.id.badge_view);
            badgeView2.setBadgeText(str);
        }
    }
}
