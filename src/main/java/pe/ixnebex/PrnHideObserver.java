/*
 * Observer for a Boolean hide signal on the PRN screen: true stops the pull-to-refresh spinner and
 * hides the category filters.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class PrnHideObserver implements Observer {

    public final CalsaTiaPrnFragment fragment;

    public PrnHideObserver(CalsaTiaPrnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CalsaTiaPrnFragment fragment = this.fragment;
        Boolean hide = (Boolean) obj;
        Objects.requireNonNull(fragment);
        // False or null leave both views unchanged; PrnListUpdateObserver shows the filters again
        // when a non-empty list arrives.
        if (Boolean.TRUE.equals(hide)) {
            fragment.binding.refreshLayout.setRefreshing(false);
            fragment.binding.categoryFilters.setVisibility(View.GONE);
        }
    }
}
