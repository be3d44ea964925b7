/*
 * Fixed catalogue of the six resident profile sections. Each entry gives its display position, its
 * title and placeholder string resources, and the separator used when a section holds several
 * entries. ProfileSection copies these values when it is built, and the view model uses the index
 * as the position in each patient's section list.
 */
package pe.calsatia;

import android.content.Context;

import com.norsatix.ceandroid.R;

public enum CalsaTiaInfo {
    /**
     * Indexes run 0 to 5 in declaration order. initSections adds sections in this same order, so
     * each index must equal the section's list position for resetSection and updateSection to
     * work.
     */
    CODE_STATUS(0, R.string.resident_profile_info_code_status, R.string.resident_profile_info_to_be_determined, ", "),
    ALLERGY_SEVERE(1, R.string.resident_profile_info_allergies_severe, R.string.resident_profile_info_no_known_allergies, ", "),
    ALLERGY_OTHER(2, R.string.resident_profile_info_allergies_other, R.string.resident_profile_info_no_known_allergies, ", "),
    SPECIAL_INSTRUCTIONS(3, R.string.resident_profile_info_special_instructions, R.string.resident_profile_info_special_instructions_none, "\n"),
    INDIVIDUAL_SERVICE_PLAN(4, R.string.resident_profile_info_kardex, R.string.resident_profile_info_kardex_none, ", "),
    DIET(5, R.string.resident_profile_info_diet, R.string.resident_profile_info_to_be_determined, "\n");

    private int index;
    private int titleStringRes;
    private int initialContentStringRes;
    private String delimiter;

    CalsaTiaInfo(int index, int titleStringRes, int initialContentStringRes, String delimiter) {
        this.index = index;
        this.titleStringRes = titleStringRes;
        this.initialContentStringRes = initialContentStringRes;
        this.delimiter = delimiter;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public int getIndex() {
        return index;
    }

    public String getInitialContentString(Context context) {
        return context.getString(initialContentStringRes);
    }

    public String getTitleString(Context context) {
        return context.getString(titleStringRes);
    }
}
