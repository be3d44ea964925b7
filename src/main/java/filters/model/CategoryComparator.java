/*
 * Orders alerts by the declaration order of their category enum.
 */
package filters.model;

import java.util.Comparator;

public final class CategoryComparator implements Comparator<Alert> {
    
    public static final CategoryComparator INSTANCE = new CategoryComparator();
    
    /* ########################### Comparator overrides ############################## */
    
    @Override
    public final int compare(Alert o1, Alert o2) {
        // A null category on either alert throws NullPointerException.
        return Alert.categoryOf(o1).compareTo(Alert.categoryOf(o2));
    }
}
