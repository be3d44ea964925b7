/*
 * Click listener that passes a back button click to the fragment's activity, so it acts like
 * system back.
 */
package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.StandardResponsesFragment;

public final class StandardResponsesBackListener implements View.OnClickListener {
    public final StandardResponsesFragment fragment;

    public StandardResponsesBackListener(StandardResponsesFragment standardResponsesFragment) {this.fragment = standardResponsesFragment;}

    @Override
    public final void onClick(final View v) {
        fragment.getActivity().onBackPressed();
    }
}
