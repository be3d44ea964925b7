package pe.garlania;

import java.util.Comparator;

public final class ItemNameComparator implements Comparator {
    public static final ItemNameComparator INSTANCE = new ItemNameComparator();

    @Override
    public final int compare(Object first, Object second) {
        // Compares second to first, so entries sort newest first (by entered date, as
        // OrderAdministrationHistory.NEWEST_FIRST).
        return ((PreviewEntry) second).unit.getEnteredDate().compareTo(((PreviewEntry) first).unit.getEnteredDate());
    }
}
