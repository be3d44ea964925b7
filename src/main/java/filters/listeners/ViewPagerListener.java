package filters.listeners;

import androidx.viewpager.widget.ViewPager;

import com.norsatix.ceandroid.ui.uicomponent.CustomViewPager;

/**
 * Holds the pager it was created for; as its page transformer it leaves pages unchanged.
 */
public class ViewPagerListener implements ViewPager.PageTransformer {
    public final CustomViewPager pager;

    public ViewPagerListener(CustomViewPager customViewPager) {
        this.pager = customViewPager;
    }

    /** Leaves every page as laid out. */
    @Override
    public void transformPage(android.view.View page, float position) {
    }
}
