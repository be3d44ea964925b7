package pe.garlania;

import java.util.Comparator;

public final class ItemNameComparator implements Comparator {
    public static final ItemNameComparator INSTANCE = new ItemNameComparator();

    @Override
    public final int compare(Object first, Object second) {
        // Compares second to first, so names sort in descending order. For example, "B" comes
        // before "A".
        return ((PreviewEntry) second).unit.getName().compareTo(((PreviewEntry) first).unit.getName());
    }
}
