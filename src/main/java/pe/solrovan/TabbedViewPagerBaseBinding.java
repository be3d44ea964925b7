/*
 * Abstract data-binding base for a layout with a tab strip, a toolbar and a view pager; it holds
 * the three views that a concrete subclass passes to the constructor.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsatix.android.ui.uicomponent.PccToolbar;

public abstract class TabbedViewPagerBaseBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final PccToolbar toolbar;
    public final ViewPager viewPager;

    /**
     * The constructor takes the pager first, then the tabs, then the toolbar.
     */
    public TabbedViewPagerBaseBinding(Object obj, View view, int i, ViewPager viewPager, TabLayout tabLayout, PccToolbar pccToolbar) {
        super(obj, view, i);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = pccToolbar;
    }
}
