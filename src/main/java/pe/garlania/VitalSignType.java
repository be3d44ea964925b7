/*
 * Maps each vital sign to an API key, an abbreviation, the question control type used to ask for
 * it and, for heart rate, a display name. Lookups go by key or by control type and fall back to
 * UNKNOWN, and parse also tolerates spaces in the key. toQuestionItem combines getFullTitle,
 * getControlType and getPickListOptions into a QuestionTemplate. The pick list comes from string
 * arrays for blood pressure, oxygen saturation and temperature, and from the visit's clinical
 * configuration for weight.
 */
package pe.garlania;

import android.text.TextUtils;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pe.torvoza.ResidentManager;
import pe.synevia.AnswerOption;
import pe.synevia.QuestionTemplate;
import pe.synevia.QuestionType;
import filters.helpers.StringUtils;
import pe.view.ViewUtils2;
import pe.calnovan.AppUtils;

public enum VitalSignType {
    BLOOD_PRESSURE("BloodPressure", "BP", QuestionType.BLOOD_PRESSURE),
    BLOOD_SUGAR("BloodSugar", "BS", QuestionType.BLOOD_SUGAR),
    /**
     * The extra argument replaces the control type's text in getFullTitle, giving "Pulse (P)".
     */
    HEARTRATE("Heartrate", "P", QuestionType.HEART_RATE, "Pulse"),
    HEIGHT("Height", "H", QuestionType.HEIGHT),
    OXYGEN_SATURATION("OxygenSaturation", "O2", QuestionType.OXYGEN_SATURATION),
    PAIN_LEVEL("PainLevel", "PL", QuestionType.PAIN_LEVEL),
    RESPIRATIONS("Respirations", "R", QuestionType.RESPIRATIONS),
    TEMPERATURE("Temperature", "T", QuestionType.TEMPERATURE),
    WEIGHT("Weight", "W", QuestionType.WEIGHT),
    /**
     * Fallback for each failed lookup; its empty abbreviation gives a title with no parentheses.
     */
    UNKNOWN("", "", QuestionType.UNKNOWN);

    private String abbreviation;

    private String alias;

    private String alternativeDisplayAlias;

    private QuestionType controlType;

    private VitalSignType(String alias, String abbreviation, QuestionType controlType) {
        this.alias = alias;
        this.abbreviation = abbreviation;
        this.controlType = controlType;
    }

    private VitalSignType(String alias, String abbreviation, QuestionType controlType, String alternativeDisplayAlias) {
        this.alias = alias;
        this.abbreviation = abbreviation;
        this.controlType = controlType;
        this.alternativeDisplayAlias = alternativeDisplayAlias;
    }

    /**
     * Normalises a key to its canonical spelling: "blood sugar" loses its space, matches
     * "BloodSugar" ignoring case and comes back as "BloodSugar". Keys that parse to UNKNOWN, null
     * included, are returned unchanged.
     */
    public static String formatAPIKey(String key) {
        VitalSignType vitalSignType = parse(key);
        if (vitalSignType != UNKNOWN)
            key = vitalSignType.getKey();
        return key;
    }

    /**
     * Case-insensitive exact key match with no space removal, so "blood sugar" gives UNKNOWN here
     * but BLOOD_SUGAR from parse.
     */
    public static VitalSignType of(String key) {
        for (VitalSignType vitalSignType : values()) {
            if (vitalSignType.getKey().equalsIgnoreCase(key))
                return vitalSignType;
        }
        return UNKNOWN;
    }

    /**
     * Returns the constant whose control type equals the given one; a type that no constant uses
     * gives UNKNOWN.
     */
    public static VitalSignType of(QuestionType questionType) {
        for (VitalSignType vitalSignType : values()) {
            if (vitalSignType.getControlType().equals(questionType))
                return vitalSignType;
        }
        return UNKNOWN;
    }

    /**
     * Null yields UNKNOWN before any string work, and every space is removed before comparing, so
     * "Oxygen Saturation" matches OXYGEN_SATURATION.
     */
    public static VitalSignType parse(String vitalType) {
        if (vitalType == null) {
            return UNKNOWN;
        } else {

            String vitalTypeStr = vitalType.replace(" ", "");
            for (VitalSignType type : values()) {

                if (type.getKey().equalsIgnoreCase(vitalTypeStr))
                    return type;
            }
            return UNKNOWN;
        }
    }

    public String getAbbreviation() {
        return this.abbreviation;
    }

    public QuestionType getControlType() {
        return this.controlType;
    }

    /**
     * Uses the alternative alias when it has text, otherwise the control type's text, and adds the
     * abbreviation in parentheses unless the abbreviation is empty.
     */
    public String getFullTitle() {
        return (TextUtils.isEmpty(this.alternativeDisplayAlias) ? this.controlType.getTypeStr() : this.alternativeDisplayAlias) + (this.abbreviation.isEmpty() ? "" : StringUtils.appendAll(StringUtils.newBuilder(" ("), this.abbreviation, ")"));
    }

    public String getKey() {
        return this.alias;
    }

    public List<AnswerOption> getPickListOptions() {
        List<String> stringList = new ArrayList<>();
        ArrayList<AnswerOption> answerOptions = new ArrayList<>();
        // The cases are ordinals: 0 BLOOD_PRESSURE, 4 OXYGEN_SATURATION, 7 TEMPERATURE, 8 WEIGHT,
        // so reordering or inserting constants changes which type gets which list. Every other
        // type gets an empty list.
        switch (ordinal()) {
            default:
                break;
            case 0:
                stringList = Arrays.asList(CEApplication.instance.getResources().getStringArray(R.array.med_pass_supplementary_blood_pressure_pick_list));
                break;
            case 7:
                stringList = Arrays.asList(CEApplication.instance.getResources().getStringArray(R.array.med_pass_supplementary_temperature_pick_list));
                break;
            case 4:
                stringList = Arrays.asList(CEApplication.instance.getResources().getStringArray(R.array.med_pass_supplementary_oxygen_saturation_pick_list));
                break;
            case 8:
                // Weight options come from the visit's configured scale types rather than from
                // resources.
                stringList = ResidentManager.INSTANCE.filterState.visit.getClinicalConfiguration().getWeightScaleTypes();
                break;
        }

        // An empty list leaves answerOptions empty; otherwise each option is numbered by its
        // position, so the first entry gets 0 and the third gets 2.
        if (!AppUtils.isEmpty(stringList)) {
            for (int i=0; i<stringList.size(); i++) {
                //  add a new answer option item to collection
                answerOptions.add(
                        new AnswerOption(
                                i,
                                stringList.get(i)
                        )
                );
            }
        }
        return answerOptions;
    }

    /**
     * uniqueId is passed to the template together with the pick list, and the max length comes
     * from ViewUtils2 for this control type.
     */
    public QuestionTemplate toQuestionItem(Integer uniqueId) {
        QuestionTemplate questionTemplate = new QuestionTemplate(uniqueId, getPickListOptions());

        questionTemplate.setQuestionText(getFullTitle());
        questionTemplate.setQuestionType(getControlType());
        questionTemplate.setMaxLength(ViewUtils2.getMaxLength(getControlType(), null));

        return questionTemplate;
    }
}
