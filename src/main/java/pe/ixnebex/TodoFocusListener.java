package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import pe.view.ViewUtils2;

/**
 * Blocks pull-to-refresh while the to-do search has focus or holds text.
 */
public final class TodoFocusListener implements View.OnFocusChangeListener {
    public final CalsaTiaTodoFragment fragment;

    public TodoFocusListener(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Allowed only when unfocused and searchText is empty.
        fragment.binding.swipeRefreshLayout.setAllowPullToRefresh(!(hasFocus || ViewUtils2.isNotEmpty(fragment.titleText)));
    }
}
