/*
 * Tracks the selected ViewPager page of the residents screen. Scroll callbacks are ignored, and
 * only a completed page selection updates the fragment.
 */
package filters.residents;

import androidx.viewpager.widget.ViewPager;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import pe.torvoza.ResidentManager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final ResidentsFragment fragment;

    public PageChangeListener(ResidentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ResidentsFragment fragment = this.fragment;
        {
            // The position is mapped to a SortMode that other code reads from selectedTab, for
            // example to choose the search comparator or to build the saved sort parameter.
            fragment.selectedTab = ResidentManager.SortMode.fromPosition(position);

            // Any pull-to-refresh in progress is stopped when the page changes.
            fragment.binding.swipeRefreshLayout.stopRefresh(true);
        }
    }

}
