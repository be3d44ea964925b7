/*
 * Returns a row's entered-date millis negated, so sorting ascending by it puts newer rows first:
 * 2000 maps to -2000, ahead of 1000's -1000.
 */
package filters.medpass;

import filters.medication.OrderAdministrationHistory;

public final class FollowupOverdueComparator implements com.annimon.stream.function.Function {
    public static final FollowupOverdueComparator INSTANCE = new FollowupOverdueComparator();

    @Override
    public Object apply(Object o) {
        OrderAdministrationHistory row = (OrderAdministrationHistory) o;
        return -row.getEnteredDate().millis;
    }
}
