/*
 * Holds one clinical alert parsed from JSON. It links the alert to its patient and communication
 * and records entry and effective dates and its clearing state. It also keeps the category and
 * module, a description, a linked progress note and how the alert was triggered. Gson fills the
 * fields by their keys and builds a nested Question for the automatic trigger reason. Every field
 * is a reference type, so any key missing from the JSON leaves null, and the accessors just read
 * and overwrite fields.
 */
package pe.obvara;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import filters.model.Alert;
import pe.time.DateTime;

public class ClinicalAlert implements Serializable {

    @SerializedName("patientId")
    private Integer patientId;

    /**
     * Ties the alert to a communication by id only; no communication object is held.
     */
    @SerializedName("communicationId") private Integer communicationId;

    @SerializedName("effectiveDate") private DateTime effectiveDate;

    @SerializedName("enteredBy") private String enteredBy;

    @SerializedName("enteredByPositionId") private Integer enteredByPositionId;

    @SerializedName("enteredDate") private DateTime enteredDate;


    /**
     * The field name itself starts with "is", so the accessors are getIsCleared and setIsCleared.
     * Null means the key was absent, and unboxing it in a condition then throws
     * NullPointerException.
     */
    @SerializedName("isCleared")
    private Boolean isCleared;


    /**
     * Cleared date, cleared-by name and position id are separate fields. Nothing ties them to
     * isCleared, so they can hold values while isCleared is false or null.
     */
    @SerializedName("clearedDate") private DateTime clearedDate;

    @SerializedName("clearedBy") private String clearedBy;

    @SerializedName("clearedByPositionId") private Integer clearedByPositionId;

    /**
     * category and categoryId are parsed independently from their own keys; neither is derived
     * from or checked against the other.
     */
    @SerializedName("category") private Alert.AlertCategory category;

    @SerializedName("categoryId") private Integer categoryId;

    @SerializedName("module") private Alert.AlertModule module;

    @SerializedName("description") private String description;

    @SerializedName("progressNoteId") private Integer progressNoteId;

    /**
     * This flag and autoTriggerReason come from separate keys, and nothing here requires the
     * reason to be null when the flag is true.
     */
    @SerializedName("wasTriggeredManually") private Boolean wasTriggeredManually;

    /**
     * Parsed as a nested Question object, whose options list starts empty rather than null when
     * that object omits the key.
     */
    @SerializedName("autoTriggerReason") private Question autoTriggerReason;


    /**
     * The wildcard element type gives Gson no concrete class to build. JSON objects in this array
     * therefore come back as maps and numbers as Double, so callers must cast each element.
     */
    @SerializedName("suggestions") private List<?> suggestions;

    public void setClearedDate(DateTime value) {
        this.clearedDate = value;
    }

    public void setCommunicationId(Integer value) {
        communicationId = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setEffectiveDate(DateTime value) {
        effectiveDate = value;
    }

    public void setEnteredBy(String value) {
        enteredBy = value;
    }

    public void setEnteredByPositionId(Integer value) {
        this.enteredByPositionId = value;
    }

    public void setEnteredDate(DateTime value) {
        enteredDate = value;
    }

    public void setModule(Alert.AlertModule value) {
        this.module = value;
    }

    public void setPatientId(Integer value) {
        patientId = value;
    }

    public void setProgressNoteId(Integer value) {
        this.progressNoteId = value;
    }

    public void setSuggestions(List<?> value) {
        this.suggestions = value;
    }

    public void setWasTriggeredManually(Boolean value) {
        this.wasTriggeredManually = value;
    }



    public Question getAutoTriggerReason() {
        return autoTriggerReason;
    }


    public Alert.AlertCategory getCategory() {
        return category;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Boolean getIsCleared() {
        return isCleared;
    }

    public String getClearedBy() {
        return clearedBy;
    }

    public Integer getClearedByPositionId() {
        return clearedByPositionId;
    }

    public DateTime getClearedDate() {
        return clearedDate;
    }

    public Integer getCommunicationId() {
        return communicationId;
    }

    public String getDescription() {
        return description;
    }

    public DateTime getEffectiveDate() {
        return effectiveDate;
    }

    public String getEnteredBy() {
        return enteredBy;
    }

    public Integer getEnteredByPositionId() {
        return enteredByPositionId;
    }

    public DateTime getEnteredDate() {
        return enteredDate;
    }

    public Alert.AlertModule getModule() {
        return module;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public Integer getProgressNoteId() {
        return progressNoteId;
    }

    public List<?> getSuggestions() {
        return suggestions;
    }

    public Boolean getWasTriggeredManually() {
        return wasTriggeredManually;
    }

    public void setAutoTriggerReason(Question value) {
        this.autoTriggerReason = value;
    }

    public void setCategory(Alert.AlertCategory value) {
        this.category = value;
    }

    public void setCategoryId(Integer value) {
        categoryId = value;
    }

    public void setIsCleared(Boolean value) {
        this.isCleared = value;
    }

    public void setClearedBy(String value) {
        clearedBy = value;
    }

    public void setClearedByPositionId(Integer value) {
        clearedByPositionId = value;
    }
}
