/*
 * Click handler that hands the tap to onBackPressed on the activity returned by the fragment's
 * getActivity(), so the view acts like the system back button.
 */
package filters.more;

import android.view.View;

import com.norsatix.ceandroid.ui.more.AssignmentUnitFragment;

public final class AssignmentUnitBackListener implements View.OnClickListener {
    public final AssignmentUnitFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }

    public AssignmentUnitBackListener(AssignmentUnitFragment fragment) {
        this.fragment = fragment;
    }
}
