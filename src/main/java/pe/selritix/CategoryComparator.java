/*
 * Shared singleton comparator that orders CareItems by category description, ignoring case. Any
 * other argument type fails the cast, and a null category throws.
 */
package pe.selritix;

import java.util.Comparator;

public final class CategoryComparator implements Comparator {
    public static final CategoryComparator INSTANCE=new CategoryComparator();
    @Override public final int compare(Object obj, Object obj2) {
        return ((CareItem) obj).getCategoryDescription().compareToIgnoreCase(((CareItem) obj2).getCategoryDescription());
    }
}
