/*
 * Click handler on the unscheduled task screen that runs back handling on whichever activity hosts
 * the fragment, looked up at click time through getActivity.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.UnscheduledTaskFragment;

public final class UnscheduledTaskBackClickListener implements android.view.View.OnClickListener {
    public final UnscheduledTaskFragment fragment;

    public UnscheduledTaskBackClickListener(UnscheduledTaskFragment unscheduledTaskFragment) {
        this.fragment = unscheduledTaskFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
