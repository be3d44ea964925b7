/*
 * Compares VitalSignOptions items by abbrev, ignoring case, which is the same key
 * AbbrevLabelComparator uses; it works through the shared INSTANCE.
 */
package pe.ralvolor;

import java.util.Comparator;

public final class NameLabelComparator implements Comparator<VitalSignOptions.Item> {

    public static final NameLabelComparator INSTANCE = new NameLabelComparator();


    @Override
    public int compare(VitalSignOptions.Item first, VitalSignOptions.Item second) {
        return first.abbrev.compareToIgnoreCase(second.abbrev);
    }
}
