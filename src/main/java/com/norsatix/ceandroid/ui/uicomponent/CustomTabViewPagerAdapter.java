package com.norsatix.ceandroid.ui.uicomponent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.adapter.PluggableFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with titles (the lists of PluggableFragmentPagerAdapter), whose tabs get a
 * custom view (title and number badge).
 */
public class CustomTabViewPagerAdapter extends PluggableFragmentPagerAdapter {

    public CustomTabViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** Gives every tab a view inflated from layoutId, showing the page title. */
    public void setupTabLayout(TabLayout tabLayout, int layoutId) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(tabLayout.getContext()).inflate(layoutId, null);
                TextView title = view.findViewById(R.id.tab_title);
                if (title != null) {
                    title.setText(getPageTitle(i));
                }
                tab.setCustomView(view);
            }
        }
    }

    public void setTabViewLayout(TabLayout tabLayout, int layoutId) {
        setupTabLayout(tabLayout, layoutId);
    }

    public void setupCustomTabs(TabLayout tabLayout, int layoutId) {
        setupTabLayout(tabLayout, layoutId);
    }

    /** Shows count in the tab's badge; 0 or less hides it. */
    public void setBadgeCount(TabLayout.Tab tab, int count) {
        View view = tab == null ? null : tab.getCustomView();
        BadgeView badge = view == null ? null : view.findViewById(R.id.badge_view);
        if (badge != null) {
            badge.setBadgeText(count > 0 ? String.valueOf(count) : null);
            badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void updateTabBadge(TabLayout.Tab tab, int count) {
        setBadgeCount(tab, count);
    }

    public void selectTab(TabLayout.Tab tab, int count) {
        setBadgeCount(tab, count);
    }

    /**
     * Sets up the tab's badge, hidden until the screen counts something for it (the kind says whether
     * the screen shows a count there: 3 it does, 2 it doesn't); no count is shown yet.
     */
    public void setTabBadge(TabLayout tabLayout, int position, int kind) {
        setBadgeCount(tabLayout.getTabAt(position), 0);
    }
}
