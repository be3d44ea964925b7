/*
 * Shared comparator that orders floor selections by description while ignoring case, so "a" and
 * "A" compare as 0.
 */
package filters.more;

import pe.dorberel.FloorSelection;

import java.util.Comparator;

public final class ItemNameComparator implements Comparator<FloorSelection> {
    public static final ItemNameComparator INSTANCE = new ItemNameComparator();

    @Override
    public int compare(FloorSelection a, FloorSelection b) {
        return a.getFloorDesc().compareToIgnoreCase(b.getFloorDesc());
    }
}
