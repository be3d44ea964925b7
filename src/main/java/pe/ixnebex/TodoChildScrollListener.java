package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;
import com.norsatix.ceandroid.ui.uicomponent.CustomSwipeRefreshLayout;

import pe.view.ViewUtils2;

public final class TodoChildScrollListener implements CustomSwipeRefreshLayout.OnChildScrollUpCallback {
    public final CalsaTiaTodoFragment fragment;

    public TodoChildScrollListener(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canChildScrollUp(View childView) {
        // False unless the parent is a CalsaTiaFragment; otherwise ViewUtils2 decides from the
        // parent and the swipe layout. The view argument is not used.
        return fragment.getParentFragment() instanceof CalsaTiaFragment
                && ViewUtils2.canChildScrollUp((CalsaTiaFragment) fragment.getParentFragment(),
                fragment.binding.swipeRefreshLayout);
    }
}
