/*
 * Maps lab test codes both ways: @SerializedName gives each constant its JSON code, and of() finds
 * a constant from a string by linear search. It also tells whether a test needs one numeric field
 * or two.
 */
package pe.garlania;

import com.google.gson.annotations.SerializedName;

public enum LabTestType
{
    @SerializedName("Beh.O")
    BehO("Beh.O"),
    @SerializedName("Hgb")
    Hgb("Hgb"),
    @SerializedName("K")
    K("K"),
    @SerializedName("Glu")
    Glu("Glu"),
    @SerializedName("Hct")
    Hct("Hct"),
    @SerializedName("Creat")
    Creat("Creat"),
    @SerializedName("Ur.pH")
    UrpH("Ur.pH"),
    @SerializedName("Dig")
    Dig("Dig"),
    @SerializedName("BUN")
    BUN("BUN"),
    @SerializedName("Theo")
    Theo("Theo"),
    @SerializedName("CBC")
    CBC("CBC"),
    @SerializedName("TSH")
    TSH("TSH"),
    @SerializedName("PTINR2")
    PTINR2("PTINR2"),
    @SerializedName("ACDL")
    ACDL("ACDL"),
    @SerializedName("PTT")
    PTT("PTT"),
    @SerializedName("PTINR")
    PTINR("PTINR"),
    UNKNOWN("");

    private String typeStr;

    private LabTestType(final String typeStr) {
        this.typeStr = typeStr;
    }

    /**
     * Exact, case-sensitive match in declaration order, and anything unmatched, including null,
     * gives UNKNOWN; for example, "Hgb" gives Hgb and "hgb" gives UNKNOWN.
     */
    public static LabTestType of(final String s) {
        final LabTestType[] values;
        final int length = (values = values()).length;
        for (int i = 0; i < length; ++i) {
            final LabTestType labTestType = values[i];
            if (labTestType.getTypeStr().equals(s)) {
                return labTestType;
            }
        }
        return LabTestType.UNKNOWN;
    }

    public String getTypeStr() {
        return this.typeStr;
    }

    public boolean requiresDoubleNumericFields() {
        return this == LabTestType.PTINR2;
    }

    /**
     * The exact complement of requiresDoubleNumericFields, so each constant, UNKNOWN included,
     * answers true to exactly one of the two.
     */
    public boolean requiresSingleNumericField() {
        return this != LabTestType.PTINR2;
    }
}
