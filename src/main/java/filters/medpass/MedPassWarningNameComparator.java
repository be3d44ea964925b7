/*
 * Comparator that sorts medication alerts alphabetically by the constant name of their alert type
 * rather than by ordinal; alerts of the same type compare equal, so a stable sort keeps their
 * input order.
 */
package filters.medpass;

import java.util.Comparator;

import filters.medication.MedicationAlert;

public final class MedPassWarningNameComparator implements Comparator {
    public static final MedPassWarningNameComparator INSTANCE = new MedPassWarningNameComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        MedicationAlert medicationAlert = (MedicationAlert) obj;
        MedicationAlert medicationAlert2 = (MedicationAlert) obj2;
        return medicationAlert.getAlertType().name().compareTo(medicationAlert2.getAlertType().name());
    }
}
