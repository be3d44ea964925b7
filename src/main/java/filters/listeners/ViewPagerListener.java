package filters.listeners;

import androidx.viewpager.widget.ViewPager;

import com.norsatix.ceandroid.ui.uicomponent.CustomViewPager;

/**
 * Holds the pager it was created for; declares no callbacks of its own.
 */
public class ViewPagerListener implements ViewPager.k {
    public final CustomViewPager pager;

    public ViewPagerListener(CustomViewPager customViewPager) {
        this.pager = customViewPager;
    }
}
