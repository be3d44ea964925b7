/*
 * Describes one administration result code as Gson reads it from JSON. It holds a code and a
 * description, optional flags for system codes, partial administration, applying to all
 * administrations, progress notes and supplementary documentation, a sequence and a list of
 * workflow names. Every flag field is a nullable Boolean, so an absent JSON key leaves it null and
 * its accessor passes that null on. Equality rests on code and description, and hashing on code
 * alone.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdministrationCode implements Serializable {

    /**
     * DEFAULT_VALUE is 0 and is set by the static initialValue call when the interface
     * initializes; because the initializer is a method call, it is not a compile-time constant.
     */
    public interface Defaults {
        int DEFAULT_VALUE = initialValue();

        static int initialValue() {
            return 0;
        }
    }

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("isSystem")
    private Boolean system;

    @Expose
    @SerializedName("canUseForPartialAdministration")
    private Boolean canUseForPartialAdministration;

    @Expose
    @SerializedName("canApplyToAllAdministrations")
    private Boolean canApplyToAllAdministrations;

    @Expose
    @SerializedName("isProgressNoteRequired")
    private Boolean progressNoteRequired;

    @Expose
    @SerializedName("sequence")
    private Integer sequence;

    @Expose
    @SerializedName("isSupplementaryDocumentationRequired")
    private Boolean supplementaryDocumentationRequired;

    /** The code needs every supplementary vital and prompt answered; false when the JSON omits it. */
    public boolean requiresSupplementaryDocumentation() {
        return Boolean.TRUE.equals(supplementaryDocumentationRequired);
    }

    /**
     * Starts as an empty list, so a fresh instance returns a non-null list; the setter stores
     * whatever it is given, null included, and the getter returns the live list rather than a
     * copy.
     */
    @Expose
    @SerializedName("administrationWorkflows")
    private List<String> administrationWorkflows = new ArrayList<>();

    public List<String> getAdministrationWorkflows() {
        return administrationWorkflows;
    }

    public Boolean getCanApplyToAllAdministrations() {
        return canApplyToAllAdministrations;
    }

    public Boolean getCanUseForPartialAdministration() {
        return canUseForPartialAdministration;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Two instances are equal when both code and description match under Objects.equals, where two
     * nulls count as equal; the exact-class test keeps subclass instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AdministrationCode.class != o.getClass()) return false;

        AdministrationCode that = (AdministrationCode) o;

        return Objects.equals(code, that.code) && Objects.equals(description, that.description);
    }

    public Boolean isProgressNoteRequired() {
        return progressNoteRequired;
    }

    public Boolean isSystem() {
        return system;
    }

    /**
     * Hashes the code alone, which stays consistent with equals because equal instances always
     * share their code; instances with the same code but different descriptions only collide.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getCode());
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setAdministrationWorkflows(List<String> administrationWorkflows) {
        this.administrationWorkflows = administrationWorkflows;
    }

    public void setCanApplyToAllAdministrations(Boolean canApplyToAllAdministrations) {
        this.canApplyToAllAdministrations = canApplyToAllAdministrations;
    }

    public void setCanUseForPartialAdministration(Boolean canUseForPartialAdministration) {
        this.canUseForPartialAdministration = canUseForPartialAdministration;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProgressNoteRequired(Boolean progressNoteRequired) {
        this.progressNoteRequired = progressNoteRequired;
    }

    public void setSystem(Boolean system) {
        this.system = system;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
