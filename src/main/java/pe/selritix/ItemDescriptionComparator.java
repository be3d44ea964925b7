/*
 * Shared singleton comparator that orders CareItems by item description, ignoring case. Any other
 * argument type fails the cast, and a null description throws.
 */
package pe.selritix;

import java.util.Comparator;

public final class ItemDescriptionComparator implements Comparator {
    public static final ItemDescriptionComparator INSTANCE=new ItemDescriptionComparator();
    @Override public final int compare(Object obj, Object obj2) {
        return ((CareItem) obj).getItemDescription().compareToIgnoreCase(((CareItem) obj2).getItemDescription());
    }
}
