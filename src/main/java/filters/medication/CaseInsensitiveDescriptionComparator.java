/*
 * Orders administration codes by description, ignoring case, so "Oral" and "oral" compare as 0 and
 * a stable sort keeps their input order.
 */
package filters.medication;

import java.util.Comparator;

public final class CaseInsensitiveDescriptionComparator implements Comparator<AdministrationCode> {

    public static final CaseInsensitiveDescriptionComparator INSTANCE = new CaseInsensitiveDescriptionComparator();

    @Override
    public final int compare(AdministrationCode c1, AdministrationCode c2) {
        return c1.getDescription().compareToIgnoreCase(c2.getDescription());
    }
}
