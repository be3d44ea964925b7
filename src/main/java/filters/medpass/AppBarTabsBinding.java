/*
 * Abstract data-binding holder that exposes an app bar, a view pager and a tab layout as final
 * fields. The constructor fills them once from views that a subclass has already looked up.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class AppBarTabsBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ViewPager pager;

    public final TabLayout tabs;

    public AppBarTabsBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ViewPager viewPager, TabLayout tabLayout) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.pager = viewPager;
        this.tabs = tabLayout;
    }
}
