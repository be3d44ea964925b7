/*
 * Holds four views of a tabbed screen: an app bar, a next-resident view, a pager and a tab strip.
 * A subclass such as ProfilePagerBinding supplies them after mapping the layout. No variables are
 * declared here.
 */
package pe.solrovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norsatix.ceandroid.ui.uicomponent.CustomViewPager;
import com.norsatix.ceandroid.ui.uicomponent.MoveToResidentView;

public abstract class ProfileTabsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MoveToResidentView nextResidentLayout;
    @NonNull
    public final CustomViewPager patientsProfilePager;
    @NonNull
    public final TabLayout profileTabs;


    public ProfileTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , MoveToResidentView nextResidentLayout
        , CustomViewPager patientsProfilePager
        , TabLayout profileTabs
    ) {
        // The ViewDataBinding constructor runs first. Each view is then stored as received, and
        // the final fields cannot be reassigned later.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.nextResidentLayout = nextResidentLayout;
        this.patientsProfilePager = patientsProfilePager;
        this.profileTabs = profileTabs;
    }

}
