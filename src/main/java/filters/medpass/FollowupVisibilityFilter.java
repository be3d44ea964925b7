/*
 * Predicate keeping only history rows that have no strikeout date and whose task id equals the id
 * of the fragment's medication task. Struck-out rows and rows of other tasks drop out.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

import filters.medication.OrderAdministrationHistory;

public final class FollowupVisibilityFilter implements com.annimon.stream.function.Predicate {
    public final MedPassFollowupTabFragment fragment;

    public FollowupVisibilityFilter(MedPassFollowupTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object o) {
        OrderAdministrationHistory oah = (OrderAdministrationHistory) o;
        return oah.getStrikeoutDate() == null
                && oah.getTaskId().equals(fragment.medicationTask.getTaskId());
    }
}
