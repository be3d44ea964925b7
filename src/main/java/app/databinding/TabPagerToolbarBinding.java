/*
 * Base for a layout with a toolbar, a tab layout and a view pager. Each view is stored under two
 * field names, a long one and a short one, and both point to the same instance.
 */
package app.databinding;

import android.view.View;

public abstract class TabPagerToolbarBinding extends androidx.databinding.ViewDataBinding  {

    public final com.google.android.material.tabs.TabLayout assignmentUnitTabLayout;
    public final androidx.viewpager.widget.ViewPager assignmentUnitTabPager;
    public final com.norsatix.android.ui.uicomponent.PccToolbar toolbarActionbar;
    /** The same views under the short names the screens use. */
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final com.norsatix.android.ui.uicomponent.PccToolbar toolbar;


    public TabPagerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout assignmentUnitTabLayout
        , androidx.viewpager.widget.ViewPager assignmentUnitTabPager
        , com.norsatix.android.ui.uicomponent.PccToolbar toolbarActionbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assignmentUnitTabLayout = assignmentUnitTabLayout;
        this.assignmentUnitTabPager = assignmentUnitTabPager;
        this.toolbarActionbar = toolbarActionbar;
        // The short names hold the same objects as the long-named fields. All six are final, so
        // each pair cannot drift apart.
        this.tabLayout = assignmentUnitTabLayout;
        this.viewPager = assignmentUnitTabPager;
        this.toolbar = toolbarActionbar;
    }

}
