/*
 * Passes a click on the view it is attached to on to the hosting activity's back handling, so the
 * view behaves like the system back button for the residents screen.
 */
package filters.residents;

import android.view.View;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

public final class BackClickListener implements View.OnClickListener {

    public final ResidentsFragment fragment;

    @Override
    public final void onClick(View view) {
        ResidentsFragment fragment = this.fragment;
        {
            fragment.getActivity().onBackPressed();
        }
    }

    public BackClickListener(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
