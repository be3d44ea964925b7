/*
 * Passes only items whose abbrev equals the BLOOD_SUGAR type's abbreviation, ignoring case; a null
 * abbrev fails, since equalsIgnoreCase returns false for null.
 */
package pe.ralvolor;

import pe.garlania.VitalSignType;

public final class BloodSugarAbbrevPredicate implements com.annimon.stream.function.Predicate<VitalSignOptions.Item> {

    public static final BloodSugarAbbrevPredicate INSTANCE = new BloodSugarAbbrevPredicate();


    @Override
    public boolean test(VitalSignOptions.Item item) {
        return VitalSignType.BLOOD_SUGAR.getAbbreviation().equalsIgnoreCase(item.abbrev);
    }
}
