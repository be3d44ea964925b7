/*
 * Cross-fades the toolbar as the app bar collapses: the full container fades out while the avatar
 * row fades in.
 */
package pe.ixnebex;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

public final class CalsaTiaOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CalsaTiaFragment fragment;

    public CalsaTiaOffsetListener(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The scale is the fraction of the scroll range covered. For example, a range of 200 and
        // an offset of -50 give 0.25, so the container's alpha is 0.75 and the avatar row's is
        // 0.25.
        float scale = Math.abs((float) verticalOffset) / (float) appBarLayout.getTotalScrollRange();
        fragment.toolbarBinding.fullContainer.setAlpha(1 - scale);
        fragment.toolbarBinding.avatarRow.setAlpha(scale);
    }
}
