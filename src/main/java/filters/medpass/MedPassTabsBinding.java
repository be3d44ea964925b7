/*
 * Abstract data binding for a tabbed screen that keeps final references to its app bar, view pager
 * and tab layout. Subclasses must pass them to the constructor in that order.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MedPassTabsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ViewPager pager;
    public final TabLayout tabLayout;

    public MedPassTabsBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, ViewPager viewPager, TabLayout tabLayout) {
        super(obj, view, localFieldCount);
        this.appBar = appBarLayout;
        this.pager = viewPager;
        this.tabLayout = tabLayout;
    }
}
