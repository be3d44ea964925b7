/*
 * Dialog handler that drops edits on the PAINAD pain level screen by clearing the initialized
 * flag, restoring the starting answer and navigating back.
 */
package pe.valbefen;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.documentation.PainAdPainLevelFragment;

import app.documentation.QuestionResponse;
import pe.taltevo.PainLevelViewModel;

public final class PainAdCancelListener implements DialogInterface.OnClickListener {
   public final PainAdPainLevelFragment fragment;

   public final void onClick(DialogInterface dialog, int which) {
      PainAdPainLevelFragment painFragment = this.fragment;
      painFragment.initialized = false;
      PainLevelViewModel viewModel = painFragment.viewModel;
      QuestionResponse initialAnswer = painFragment.initialAnswer;
      // The answer is restored before leaving, so observers of recordLiveData see the pre-edit
      // value.
      viewModel.recordLiveData.setValue(initialAnswer);
      painFragment.getActivity().onBackPressed();
   }

   public PainAdCancelListener(PainAdPainLevelFragment fragment) {
      this.fragment = fragment;
   }
}
