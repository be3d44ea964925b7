/*
 * Observer that shows each non-null count as the badge on the second tab (index 1) of the med pass
 * tab layout; a null count leaves the badge as it was.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

public final class MedPassProgressConsumer implements androidx.lifecycle.Observer {
    public final MedPassFragment fragment;

    public MedPassProgressConsumer(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassFragment fragment = this.fragment;
        Integer count = (Integer) obj;
        if (count != null) {
            fragment.tabPagerAdapter.setBadgeCount(fragment.binding.tabLayout.getTabAt(1), count);
        }
    }
}
