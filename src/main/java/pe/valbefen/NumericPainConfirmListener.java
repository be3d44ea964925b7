/*
 * Click handler that saves the numeric pain answer through the view model, clears the fragment's
 * initialized flag and navigates back.
 */
package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.NumericPainLevelFragment;

import pe.ralvolor.ControlType;
import pe.taltevo.PainLevelViewModel;

public final class NumericPainConfirmListener implements View.OnClickListener {
   public final NumericPainLevelFragment fragment;

   public final void onClick(View view) {
      NumericPainLevelFragment painFragment = this.fragment;
      PainLevelViewModel viewModel = painFragment.viewModel;
      ControlType painScale = ControlType.PAIN_NUMERIC;
      // The scale is set before saving; PainAdItemMapper reads it and takes PAINAD scores from the
      // stored record only when it equals PAIN_AD.
      viewModel.painScale = painScale;
      viewModel.saveRecord(painFragment.savedAnswer, true);
      painFragment.initialized = false;
      painFragment.getActivity().onBackPressed();
   }

   public NumericPainConfirmListener(NumericPainLevelFragment fragment) {
      this.fragment = fragment;
   }
}
