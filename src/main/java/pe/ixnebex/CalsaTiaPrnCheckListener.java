/*
 * On each LiveData change, resets the PRN list's category filter, hides the filter bar, marks the
 * view model as refreshing and puts CalsaTiaPrnFragment into loading state 1.
 */
package pe.ixnebex;

import android.view.View;
import android.widget.CheckBox;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import androidx.lifecycle.Observer;

public final class CalsaTiaPrnCheckListener implements Observer {
    public final CalsaTiaPrnFragment fragment;

    public CalsaTiaPrnCheckListener(CalsaTiaPrnFragment calsaTiaPrnFragment) {
        this.fragment = calsaTiaPrnFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CalsaTiaPrnFragment calsaTiaPrnFragment = this.fragment;
        CheckBox checkBox = calsaTiaPrnFragment.binding.categoryFilters.checkBox;
        // performClick is used so the checkbox's own click handling runs; when the binding has no
        // checkbox, this step is skipped.
        if (checkBox != null) {
            checkBox.performClick();
        }
        calsaTiaPrnFragment.binding.categoryFilters.setVisibility(View.GONE);
        calsaTiaPrnFragment.viewModel.refreshing = true;
        calsaTiaPrnFragment.setLoadingState(1);
    }
}
