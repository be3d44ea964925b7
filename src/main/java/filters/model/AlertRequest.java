/*
 * Gson-mapped request that sends one alert for a patient, built either from free text or from an
 * Alert template. Both constructors set the type to "alert", format the given date in UTC into
 * effectiveDate, and wrap a single AlertPayload in a one-element list. Only the free-text
 * constructor fills modules, with the single entry "CLINICAL"; the template form leaves modules
 * null. Category id, priority and suggestions are left null by both constructors and set only
 * through setters.
 */
package filters.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import pe.time.DateTime;
import pe.calnovan.DateTimes;

public class AlertRequest implements Serializable {
    
    public static final String ALERT_TYPE = "alert";
    
    @Expose
    @SerializedName("categoryId")
    private Integer categoryId;
    
    @Expose
    @SerializedName("effectiveDate")
    private String effectiveDate;
    
    @Expose
    @SerializedName("modules")
    private List<String> modules = null;
    
    @Expose
    @SerializedName("suggestions")
    private List<?> suggestions = null;
    
    @Expose
    @SerializedName("patientId")
    private Integer patientId;
    
    @Expose
    @SerializedName("payload")
    private List<AlertPayload> payload;
    
    @Expose
    @SerializedName("type")
    private String type;
    
    @Expose
    @SerializedName("priority")
    private String priority;
    
    public AlertRequest(Integer patientId, String customAlert, DateTime creationDate) {
        this.patientId = patientId;
        this.type = ALERT_TYPE;
        // AlertModule does not override toString, so the enum name is used and the list is
        // ["CLINICAL"].
        this.modules = Collections.singletonList(Alert.AlertModule.CLINICAL.toString());
        this.effectiveDate = DateTimes.formatInUtc(creationDate);
        // singletonList cannot be added to, so sending more payloads needs setPayload with a new
        // list.
        this.payload = Collections.singletonList(new AlertPayload(customAlert));
    }
    
    public AlertRequest(Integer patientId, Alert alert, DateTime creationDate) {
        this.patientId = patientId;
        this.type = ALERT_TYPE;
        this.effectiveDate = DateTimes.formatInUtc(creationDate);
        this.payload = Collections.singletonList(new AlertPayload(alert));
    }
    
    public Integer getCategoryId() {
        return categoryId;
    }
    
    public String getEffectiveDate() {
        return effectiveDate;
    }
    
    public List<String> getModules() {
        return modules;
    }
    
    public Integer getPatientId() {
        return patientId;
    }
    
    public List<AlertPayload> getPayload() {
        return payload;
    }
    
    public String getPriority() {
        return priority;
    }
    
    public List<?> getSuggestions() {
        return suggestions;
    }
    
    public String getType() {
        return type;
    }
    
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
    
    /**
     * Takes a DateTime and stores its UTC text, while getEffectiveDate returns that text, so
     * setter and getter use different types.
     */
    public void setEffectiveDate(DateTime effectiveDate) {
        this.effectiveDate = DateTimes.formatInUtc(effectiveDate);
    }
    
    public void setModules(List<String> modules) {
        this.modules = modules;
    }
    
    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }
    
    public void setPayload(List<AlertPayload> payload) {
        this.payload = payload;
    }
    
    public void setPriority(String priority) {
        this.priority = priority;
    }
    
    public void setSuggestions(List<?> suggestions) {
        this.suggestions = suggestions;
    }
    
    public void setType(String type) {
        this.type = type;
    }
}
