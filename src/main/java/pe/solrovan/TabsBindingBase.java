/*
 * Abstract binding base holding the app bar, ViewPager and TabLayout of a tabbed screen. Concrete
 * bindings such as AssessmentTypeTabsBinding cast these views out of their mapped view array and
 * pass them in this order.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ViewPager tabPager;
    public final TabLayout tabLayout;
    public TabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ViewPager tabPager
        , TabLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.tabPager = tabPager;
        this.tabLayout = tabLayout;
    }
}
