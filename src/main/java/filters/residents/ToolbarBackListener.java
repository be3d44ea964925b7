/*
 * Passes a toolbar navigation click on to the hosting activity's back handling, so the toolbar
 * button behaves like the system back button.
 */
package filters.residents;

import android.view.View;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

public final class ToolbarBackListener implements View.OnClickListener {

    public final ResidentsFragment fragment;

    @Override
    public final void onClick(View view) {
        ResidentsFragment fragment = this.fragment;
        {
            fragment.getActivity().onBackPressed();
        }
    }

    public ToolbarBackListener(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
