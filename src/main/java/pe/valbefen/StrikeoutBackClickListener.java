/*
 * Click handler that forwards to the hosting activity's onBackPressed, giving a view the same
 * effect as the system back action for the strike-out reasons fragment.
 */
package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.StrikeoutReasonsFragment;

public final class StrikeoutBackClickListener implements View.OnClickListener {
    public final StrikeoutReasonsFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }

    public StrikeoutBackClickListener(StrikeoutReasonsFragment fragment) {
        this.fragment = fragment;
    }
}
