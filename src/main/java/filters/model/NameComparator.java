/*
 * Orders units by name, ignoring case.
 */
package filters.model;

import java.util.Comparator;

public final class NameComparator implements Comparator<Unit> {
    
    public static final NameComparator INSTANCE = new NameComparator();
    
    /* ########################### Comparator overrides ############################## */
    
    @Override
    public final int compare(Unit o1, Unit o2) {
        // Case-insensitive, so "ward b" and "Ward B" compare equal; a null name throws.
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
