/*
 * Orders body sites by getDescription, ignoring case; one shared INSTANCE is enough because the
 * comparator keeps no state.
 */
package filters.medication;

import java.util.Comparator;

public final class CaseInsensitiveNameComparator implements Comparator<OrderBodySite> {

    public static final CaseInsensitiveNameComparator INSTANCE = new CaseInsensitiveNameComparator();

    @Override
    public final int compare(OrderBodySite s1, OrderBodySite s2) {
        return s1.getDescription().compareToIgnoreCase(s2.getDescription());
    }
}
