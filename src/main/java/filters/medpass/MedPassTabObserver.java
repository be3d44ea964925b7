/*
 * Shows an observed count as a badge on the third tab, at index 2, of the med-pass tab layout.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

public final class MedPassTabObserver implements androidx.lifecycle.Observer {
    public final MedPassFragment fragment;

    public MedPassTabObserver(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassFragment medPassFragment = this.fragment;
        Integer num = (Integer) obj;
        // A null value leaves the badge as it was.
        if (num != null) {
            medPassFragment.tabPagerAdapter.updateTabBadge(medPassFragment.binding.tabLayout.getTabAt(2), num);
        }
    }
}
