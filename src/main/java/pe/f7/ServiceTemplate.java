/*
 * Carries a service template's ids, description, library data, instruction and scheduling flags
 * and icon name as Gson-mapped fields with plain getters and setters. The static descriptionOf
 * feeds ServiceTemplateDescriptionComparator, while the Describable and ItemLabelProvider methods
 * return fixed null or false values instead of field data.
 */
package pe.f7;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.u5.Describable;
import filters.listeners.ItemLabelProvider;

public class ServiceTemplate implements Serializable, Describable, ItemLabelProvider<Integer> {

    @Expose
    @SerializedName("serviceTemplateId")
    private Integer templateId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("serviceLibraryId")
    private Integer libraryId;

    @Expose
    @SerializedName("serviceLibraryDescription")
    private String libraryDescription;

    /**
     * Unlike ServiceTask, which derives this from its instruction text, the template takes the
     * flag directly from the JSON key hasInstructions.
     */
    @Expose
    @SerializedName("hasInstructions")
    private Boolean hasInstructions;

    @Expose
    @SerializedName("isSchedulingRequired")
    private Boolean isSchedulingRequired;

    @Expose
    @SerializedName("systemIconName")
    private String systemIconName;

    /**
     * Reads the field directly and returns null when no description is set; a null template
     * argument throws NullPointerException.
     */
    public static String descriptionOf(ServiceTemplate serviceTemplate) {
        return serviceTemplate.description;
    }

    @Override
    public Integer getSortKey() {
        // getSortKey, describe and getLabel all return null and matchesKey returns false, so
        // sorting, labelling or key matching through these methods finds no template data.
        return null;
    }

    public String getDescription() {
        return this.description;
    }

    public Boolean getHasInstructions() {
        return this.hasInstructions;
    }

    @Override
    public String describe() {
        return null;
    }

    public Boolean getIsSchedulingRequired() {
        return this.isSchedulingRequired;
    }

    public String getLibraryDescription() {
        return this.libraryDescription;
    }


    public Integer getLibraryId() {
        return libraryId;
    }


    public Integer getTemplateId() {
        return templateId;
    }

    public String getSystemIconName() {
        return systemIconName;
    }


    @Override
    public String getLabel(int position) {
        return null;
    }


    @Override
    public boolean matchesKey(Integer integer) {
        return false;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasInstructions(Boolean hasInstructions) {
        this.hasInstructions = hasInstructions;
    }

    public void setIsSchedulingRequired(Boolean isSchedulingRequired) {
        this.isSchedulingRequired = isSchedulingRequired;
    }

    public void setLibraryDescription(String libraryDescription) {
        this.libraryDescription = libraryDescription;
    }

    public void setLibraryId(Integer libraryId) {
        this.libraryId = libraryId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public void setSystemIconName(String iconName) {
        this.systemIconName = iconName;
    }

    public interface DefaultValues {
        /**
         * Shared integer constant of 0, read by ServiceTemplateDescriptionComparator.
         */
        int DEFAULT_VALUE = 0;
    }
}
