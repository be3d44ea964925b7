/*
 * Turns pull-to-refresh off on the PRN list while its search field has focus or holds a pending
 * query.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import pe.uiutil.ViewUtils;

public final class CalsaTiaPrnFocusListener implements View.OnFocusChangeListener {
    public final CalsaTiaPrnFragment fragment;

    public CalsaTiaPrnFocusListener(CalsaTiaPrnFragment calsaTiaPrnFragment) {
        this.fragment = calsaTiaPrnFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CalsaTiaPrnFragment calsaTiaPrnFragment = this.fragment;
        boolean z2;
        // z2 is true when focus was gained or pendingQuery is not blank; losing focus with the
        // query "abc" still keeps refresh off, and only losing focus with a blank query turns it
        // back on.
        if (z || !ViewUtils.isBlank(calsaTiaPrnFragment.pendingQuery)) {
            z2 = true;
        } else {
            z2 = false;
        }
        calsaTiaPrnFragment.binding.refreshLayout.setAllowPullToRefresh(!z2);
    }
}
