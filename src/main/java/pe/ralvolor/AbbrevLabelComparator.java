/*
 * Orders VitalSignOptions items alphabetically by abbrev, ignoring case, through the shared
 * INSTANCE; for example "bp" sorts before "HR".
 */
package pe.ralvolor;

import java.util.Comparator;

public final class AbbrevLabelComparator implements Comparator<VitalSignOptions.Item> {

    public static final AbbrevLabelComparator INSTANCE = new AbbrevLabelComparator();


    @Override
    public int compare(VitalSignOptions.Item first, VitalSignOptions.Item second) {
        return first.abbrev.compareToIgnoreCase(second.abbrev);
    }
}
