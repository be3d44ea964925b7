/*
 * Read-only Gson model of a documentation category: its kind, a caregiver flag and an id. There
 * are no setters, so values arrive through deserialization, and boxed fields stay null when a key
 * is missing.
 */
package pe.dorberel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentationCategory implements Serializable {

    public enum CategoryKind {
        /**
         * Each constant maps to the same upper-case JSON string, and Gson gives null for any other
         * string.
         */
        @SerializedName("CARE_PLAN")
        CARE_PLAN,
        @SerializedName("ASSESSMENT")
        ASSESSMENT
    }

    @Expose
    @SerializedName("type")
    private CategoryKind type;

    @Expose
    @SerializedName("applicableToCareGivers")
    private Boolean applicableToCareGivers;

    @Expose
    @SerializedName("id")
    private Integer id;

    public Boolean getApplicableToCareGivers() {
        return applicableToCareGivers;
    }

    public Integer getId() {
        return id;
    }

    public CategoryKind getType() {
        return type;
    }

}
