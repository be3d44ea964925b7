/*
 * Orders alerts by their description text.
 */
package filters.model;

import java.util.Comparator;

public final class DescriptionComparator implements Comparator<Alert> {
    
    public static final DescriptionComparator INSTANCE = new DescriptionComparator();
    
    /* ########################### Comparator overrides ############################## */
    
    @Override
    public final int compare(Alert o1, Alert o2) {
        // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha"; a null description
        // throws.
        return Alert.descriptionOf(o1).compareTo(Alert.descriptionOf(o2));
    }
}
