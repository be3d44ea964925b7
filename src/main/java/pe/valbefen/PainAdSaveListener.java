/*
 * Saves the fragment's saved answer under the PAIN_AD scale, clears initialized, then navigates
 * back.
 */
package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.PainAdPainLevelFragment;

import pe.ralvolor.ControlType;

public final class PainAdSaveListener implements View.OnClickListener {
    public final PainAdPainLevelFragment fragment;

    public PainAdSaveListener(PainAdPainLevelFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(final View v) {
        // Set before saveRecord so the record is saved under this scale.
        fragment.viewModel.painScale = ControlType.PAIN_AD;
        fragment.viewModel.saveRecord(fragment.savedAnswer, true);
        fragment.initialized = false;
        fragment.getActivity().onBackPressed();
    }
}
