/*
 * Categories of medication alerts and warnings, each carrying an int passed at construction and
 * returned by getStringRes. The constants have no @SerializedName, so by default Gson matches them
 * by constant name, and renaming a constant changes which JSON value it reads.
 */
package filters.medication;

import com.norsatix.ceandroid.R;

public enum WarningCategory {

    CONTROLLED_DRUG_SCHEDULE_CODE_CHANGE(R.string.med_pass_detail_tab_warnings_categories_schedule_code_change),
    DOSE_CHECK_COULD_NOT_BE_PERFORMED(R.string.med_pass_detail_tab_warnings_categories_dose_check_could_not_be_performed),
    DOSE_CHECK_WAS_NOT_PERFORMED(R.string.med_pass_detail_tab_warnings_categories_dose_check_was_not_performed),
    DRUG_PROTOCOL_CHECKS_UNAVAILABLE(R.string.med_pass_detail_tab_warnings_categories_drug_protocol_checks_unavailable),
    DRUG_ALLERGY(R.string.med_pass_detail_tab_alert_categories_drug_allergy),
    DRUG_TO_DRUG_INTERACTION(R.string.med_pass_detail_tab_alert_categories_drug_to_drug),
    BLACK_BOX_WARNING(R.string.med_pass_detail_tab_alert_categories_black_box),
    DRUG_OVERDOSE(R.string.med_pass_detail_tab_alert_categories_drug_overdose);

    private int stringRes;

    WarningCategory(int stringRes) {
        this.stringRes = stringRes;
    }

    public int getStringRes() {
        return stringRes;
    }
}
