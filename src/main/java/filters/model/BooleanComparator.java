/*
 * Orders alerts with selected ones first by comparing the selected flag in reverse.
 */
package filters.model;

import java.util.Comparator;

public final class BooleanComparator implements Comparator<Alert> {
    
    /**
     * Stateless, so one shared instance serves every sort.
     */
    public static final BooleanComparator INSTANCE = new BooleanComparator();
    
    /* ########################### Comparator overrides ############################## */
    
    @Override
    public final int compare(Alert o1, Alert o2) {
        // Opposite order
        return Boolean.compare(o2.selected, o1.selected);
    }
}
