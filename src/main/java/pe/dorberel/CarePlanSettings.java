/*
 * Holds care-plan settings read from JSON through Gson's @SerializedName keys and offers them
 * through getters, setters and a few derived checks. The period fields and most flags are boxed
 * and returned as stored, so an absent key reaches callers as null. isBatchUpdateEnabled and
 * isApplyToAllEnabled instead turn null into false. getStandardResponses never hands out the
 * stored list or null; it builds a fresh list on each call, and isStandardResponseEnabled relies
 * on that. getServicePlan returns this same instance, so the service-plan view and the care-plan
 * view share one state.
 */
package pe.dorberel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import com.annimon.stream.Stream;
import pe.calnovan.AppUtils;

public class CarePlanSettings implements Serializable {
    @Expose @SerializedName("dueNowPeriod") private Integer dueNowPeriod;
    @Expose @SerializedName("overduePeriod") private Integer overduePeriod;
    @Expose @SerializedName("allowDocumentationPeriod") private Integer allowDocumentationPeriod;
    @Expose @SerializedName("lateEntryPeriod") private Integer lateEntryPeriod;
    @Expose @SerializedName("trackUnscheduledTasks") private Boolean trackUnscheduledTasks;
    @Expose @SerializedName("timeTracking") private Boolean timeTracking;
    @Expose @SerializedName("isBatchUpdateEnabled") private Boolean batchUpdateEnabled;
    @Expose @SerializedName("standardBehaviorTrackingLevel") private CarePlanSettings.TrackingLevel behaviorTrackingLevel;
    @Expose @SerializedName("patientCarePlan") private PatientCarePlan patientCarePlan;
    @Expose
    @SerializedName("standardResponses")
    private List<StandardResponse> standardResponses = null;

    public List<StandardResponse> getStandardResponses() {
        // Reading the field makes sure AppUtils is initialized
        DecimalFormat decimalFormat = AppUtils.currencyFormat;
        // A null field, meaning the key was absent from the JSON, becomes an empty list here. The
        // stream copies into a new list, so callers may change the result without touching the
        // stored field, and a later setStandardResponses is not reflected in lists already
        // returned.
        return Stream.of(this.standardResponses == null ? Collections.<StandardResponse>emptyList() : this.standardResponses).toList();
    }

    public Integer getAllowDocumentationPeriod() {
        return allowDocumentationPeriod;
    }

    public Integer getDueNowPeriod() {
        return dueNowPeriod;
    }

    public Integer getLateEntryPeriod() {
        return lateEntryPeriod;
    }

    public Integer getOverduePeriod() {
        return overduePeriod;
    }

    public PatientCarePlan getPatientCarePlan() {
        return patientCarePlan;
    }

    public CarePlanSettings.TrackingLevel getBehaviorTrackingLevel() {
        return behaviorTrackingLevel;
    }

    public Boolean isBatchUpdateEnabled() {
        // Compares against Boolean.TRUE instead of unboxing, so a null field yields false rather
        // than a NullPointerException; despite the boxed return type the result is never null.
        return Boolean.TRUE.equals(this.batchUpdateEnabled);
    }

    public Boolean getTimeTracking() {
        return timeTracking;
    }

    public Boolean getTrackUnscheduledTasks() {
        return trackUnscheduledTasks;
    }

    public void setAllowDocumentationPeriod(Integer allowDocumentationPeriod) {
        this.allowDocumentationPeriod = allowDocumentationPeriod;
    }

    public void setBatchUpdateEnabled(Boolean isBatchUpdateEnabled) {
        this.batchUpdateEnabled = isBatchUpdateEnabled;
    }

    public void setDueNowPeriod(Integer dueNowPeriod) {
        this.dueNowPeriod = dueNowPeriod;
    }

    public void setLateEntryPeriod(Integer lateEntryPeriod) {
        this.lateEntryPeriod = lateEntryPeriod;
    }

    public void setOverduePeriod(Integer overduePeriod) {
        this.overduePeriod = overduePeriod;
    }

    public void setBehaviorTrackingLevel(CarePlanSettings.TrackingLevel behaviorTrackingLevel) {
        this.behaviorTrackingLevel = behaviorTrackingLevel;
    }

    public void setStandardResponses(List<StandardResponse> standardResponses) {
        this.standardResponses = standardResponses;
    }

    public void setTimeTracking(Boolean timeTracking) {
        this.timeTracking = timeTracking;
    }

    public void setTrackUnscheduledTasks(Boolean trackUnscheduledTasks) {
        this.trackUnscheduledTasks = trackUnscheduledTasks;
    }

    /**
     * Gson maps the JSON strings CATEGORY and DETAILED to these constants. The field holding a
     * level is null when its key is absent, so callers must check for null before calling the two
     * tests below.
     */
    public static enum TrackingLevel {
        @SerializedName("CATEGORY") CATEGORY,
        @SerializedName("DETAILED") DETAILED;

        public boolean isTrackingCategory() {
            return this == CATEGORY;
        }

        public boolean isTrackingDetail() {
            return this == DETAILED;
        }
    }

    public CarePlanSettings.TrackingLevel getTrackingLevel() {
        return getBehaviorTrackingLevel();
    }

    /** Apply-to-all is the batch update of a task for many residents. */
    public boolean isApplyToAllEnabled() {
        // isBatchUpdateEnabled never returns null, so this gives the same answer, with a null
        // stored flag coming out as false.
        return Boolean.TRUE.equals(isBatchUpdateEnabled());
    }

    /** The service plan's settings are these (ResidentManager.isServiceUser reads getServicePlan().isEnabled()). */
    public CarePlanSettings getServicePlan() {
        return this;
    }

    /** Service (care plan) documentation is set up: unscheduled tasks are tracked. */
    public Boolean isEnabled() {
        // Passes the stored Boolean through unchanged, so it is null when trackUnscheduledTasks
        // was absent; a caller that unboxes it directly would throw.
        return getTrackUnscheduledTasks();
    }

    /** Standard responses are offered when the care plan defines any. */
    public boolean isStandardResponseEnabled() {
        // getStandardResponses builds a new, non-null list on each call, so a missing response
        // list reads as empty and gives false, while a list of two responses gives true.
        return getStandardResponses() != null && !getStandardResponses().isEmpty();
    }
}
