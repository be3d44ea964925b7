/*
 * Maps the three severity names sent in JSON onto constants through Gson, each carrying the string
 * resource id of its display label; Gson reads any other name as null.
 */
package pe.ixvidex;

import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.R;

public enum InteractionSeverity {
    @SerializedName("SEVERE")
    SEVERE(R.string.med_pass_warning_interaction_severity_severe),
    @SerializedName("MODERATE")
    MODERATE(R.string.med_pass_warning_interaction_severity_moderate),
    @SerializedName("MINOR")
    MINOR(R.string.med_pass_warning_interaction_severity_minor);

    private final int stringRes;

    InteractionSeverity(int stringResId) {
        stringRes = stringResId;
    }

    public int getStringRes() {
        return stringRes;
    }
}
