/*
 * Page-selection listener for a CustomViewPager that keeps only a reference to the
 * CalsaTiaFragment it was created with.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.uicomponent.CustomViewPager;

public final class CalsaTiaPageListener implements CustomViewPager.PageSelectedListener {
    public final CalsaTiaFragment fragment;

    public CalsaTiaPageListener(CalsaTiaFragment calsaTiaFragment) {
        this.fragment = calsaTiaFragment;
    }
}
