package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.PainLevelAssessmentFragment;

/**
 * Back button listener, passing the click on to the activity's back navigation.
 */
public final class PainLevelBackListener implements View.OnClickListener {
    public final PainLevelAssessmentFragment fragment;

    public PainLevelBackListener(PainLevelAssessmentFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(final View v) {
        fragment.getActivity().onBackPressed();
    }
}
