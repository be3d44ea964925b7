/*
 * Keeps pull-to-refresh off while the user is searching.
 */
package filters.residents;

import android.view.View;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import pe.view.ViewUtils2;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final ResidentsFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ResidentsFragment fragment = this.fragment;
        {

            // Refresh stays disabled while the search field has focus or filter text remains. For
            // example, losing focus with text still entered keeps it disabled.
            boolean pullToRefresh = hasFocus == true || ViewUtils2.hasText(fragment.viewModel.filterText);

            fragment.binding.swipeRefreshLayout.setAllowPullToRefresh(!pullToRefresh);
        }
    }

    public SearchFocusListener(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
