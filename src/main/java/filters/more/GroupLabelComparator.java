/*
 * Shared comparator that orders facilities by name without regard to case, so "alpha" sorts before
 * "Beta".
 */
package filters.more;

import pe.dorberel.Facility;

import java.util.Comparator;

public final class GroupLabelComparator implements Comparator<Facility> {
    public static final GroupLabelComparator INSTANCE = new GroupLabelComparator();

    @Override
    public int compare(Facility a, Facility b) {
        return a.getFacilityName().compareToIgnoreCase(b.getFacilityName());
    }
}
