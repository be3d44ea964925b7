/*
 * Turns the five filter selector rows in the change-filters binding (facility, shift, assignment,
 * position and floor) back on, then hides the activity's loading indicator. It touches views, so
 * it runs on the UI thread, as ApplyFiltersRunnable arranges.
 */
package filters.more;

import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;

public final class EnableFiltersRunnable implements Runnable {
    public final ChangeFiltersFragment fragment;

    @Override
    public void run() {
        ChangeFiltersFragment fragment = this.fragment;
        fragment.binding.facilityItem.setEnabled(true);
        fragment.binding.shiftItem.setEnabled(true);
        fragment.binding.assignmentItem.setEnabled(true);
        fragment.binding.positionItem.setEnabled(true);
        fragment.binding.floorItem.setEnabled(true);
        this.fragment.activity.hideLoading();
    }

    public EnableFiltersRunnable(ChangeFiltersFragment fragment) {
        this.fragment = fragment;
    }
}
