/*
 * When a page number is emitted, asks the tab pager adapter to select that page and passes the tab
 * layout's first tab along with it. A null value does nothing.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

public final class MedPassPageObserver implements androidx.lifecycle.Observer {
    public final MedPassFragment fragment;

    public MedPassPageObserver(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassFragment medPassFragment = this.fragment;
        Integer num = (Integer) obj;
        if (num != null) {
            medPassFragment.tabPagerAdapter.selectTab(medPassFragment.binding.tabLayout.getTabAt(0), num);
        }
    }
}
