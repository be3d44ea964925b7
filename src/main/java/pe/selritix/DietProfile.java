/*
 * Builds a one-line diet summary from a nested OralDiet: diet type, texture modifier and fluid
 * consistency. Each part gets a localized postfix and the parts are joined with commas. getSummary
 * reads through the three getters, which walk oralDiet and its Texture. Both must be present, or
 * those getters throw NullPointerException. Status is held separately and only feeds isActive.
 */
package pe.selritix;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import filters.helpers.StringUtils;
import pe.view.ViewUtils2;

public class DietProfile implements Serializable {
    private final static String ACTIVE = "active";

    @SerializedName("oralDiet")
    @Expose
    private OralDiet oralDiet;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Skips any part that ViewUtils2.hasText rejects. Otherwise it adds the part, followed by the
     * postfix unless the part already ends with it, compared in lower case. With a postfix of "
     * diet", "Regular" becomes "Regular diet", while "Regular Diet" is kept as is. Lowercasing
     * with Locale.ENGLISH keeps the comparison independent of the device's language.
     */
    private void appendPart(List<String> parts, String part, String postfix) {
        if (ViewUtils2.hasText(part)) {
            //some string already has the postfix, no need to add
            boolean appendPart = !part.toLowerCase(Locale.ENGLISH).endsWith(postfix.toLowerCase(Locale.ENGLISH));
            parts.add(StringUtils.newBuilder(part).append(appendPart ? postfix : "").toString());
        }
    }

    /**
     * Parts are added in a fixed order, type then texture then consistency, and empty parts are
     * dropped. So the result holds zero to three comma-separated entries, or "" when none has
     * text.
     */
    public String getSummary() {
        final ArrayList<String> parts = new ArrayList<>();
        appendPart(parts, getDietType(), CEApplication.instance.getResources().getString(R.string.resident_profile_info_diet_postfix));
        appendPart(parts, getTextureModifier(), CEApplication.instance.getResources().getString(R.string.resident_profile_info_texture_postfix));
        appendPart(parts, getConsistency(), CEApplication.instance.getResources().getString(R.string.resident_profile_info_consistency_postfix));

        return TextUtils.join(", ", parts);
    }


    public String getTextureModifier() {
        return getOralDiet().getTexture().getModifier();
    }

    /**
     * Reads the field directly rather than through getOralDiet, with the same NullPointerException
     * when it is null.
     */
    public String getDietType() {
        return oralDiet.getType();
    }

    public String getConsistency() {
        return getOralDiet().getFluidConsistencyType();
    }

    public OralDiet getOralDiet() {
        return oralDiet;
    }


    public String getStatus() {
        return status;
    }

    public boolean isActive() {
        return ACTIVE.equals(getStatus());
    }

    public void setOralDiet(OralDiet oralDiet) {
        this.oralDiet = oralDiet;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
