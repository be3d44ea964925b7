package pe.positions;

import java.util.Comparator;

import pe.evvelor.FilterValue;

/**
 * Sorts positions (FilterValue) by their shown value, ignoring case; a null value sorts first.
 */
public final class FilterValueComparators implements Comparator<FilterValue> {
    public static final FilterValueComparators INSTANCE = new FilterValueComparators();

    @Override
    public int compare(FilterValue a, FilterValue b) {
        String x = a.getValue() == null ? "" : a.getValue();
        String y = b.getValue() == null ? "" : b.getValue();
        return x.compareToIgnoreCase(y);
    }
}
