/*
 * Records one past administration entry, as received through Gson, for a history list. It holds
 * the order, task and administration the entry belongs to, who entered it and when, the dose, the
 * result code, the follow-up result, body site ids and any strike-out details. Apart from its
 * accessors, it offers NEWEST_FIRST for sorting by entry time, and aliases that read the nullable
 * Boolean flags as plain booleans, with null as false. Struck-out state is derived from
 * strikeoutDate alone.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import pe.f5.SkipField;
import pe.time.DateTime;

public class OrderAdministrationHistory implements Serializable {

    /**
     * Sorts by enteredDate in descending order, because it compares the second item's date to the
     * first's, so an entry entered later comes first. Every sorted entry needs a non-null
     * enteredDate, since a null on the second item throws NullPointerException.
     */
    public static final Comparator<OrderAdministrationHistory> NEWEST_FIRST = (item1, item2) -> item2.enteredDate.compareTo(item1.enteredDate);

    @Expose
    @SerializedName("orderAdministrationHistoryId")
    private String historyId;

    @Expose
    @SerializedName("orderAdministrationId")
    private Long administrationId;

    @Expose
    @SerializedName("orderTaskId")
    private String taskId;

    @Expose
    @SerializedName("orderId")
    private Integer orderId;

    @Expose
    @SerializedName("scheduleDescription")
    private String scheduleDescription;

    /**
     * strikeoutDate, strikeoutBy and strikeoutReason describe a struck-out entry, but only
     * strikeoutDate decides isNotStruckOut and getStruckOutAt, so a reason without a date still
     * counts as not struck out.
     */
    @Expose
    @SerializedName("strikeoutDate")
    private DateTime strikeoutDate;

    @Expose
    @SerializedName("strikeoutBy")
    private String strikeoutBy;

    @Expose
    @SerializedName("strikeoutReason")
    private String strikeoutReason;

    /**
     * Nullable and passed through unchanged; this class never derives it from the strike-out
     * fields.
     */
    @Expose
    @SerializedName("canStrikeout")
    private Boolean canStrikeout;

    @Expose
    @SerializedName("dose")
    private DoseQuantity dose;

    @Expose
    @SerializedName("followUpResult")
    private FollowupEffectiveness followUpResult;

    @Expose
    @SerializedName("resultCode")
    private String resultCode;

    @Expose
    @SerializedName("effectiveDate")
    private DateTime effectiveDate;

    /**
     * The sort key of NEWEST_FIRST, which needs it set on every entry it orders.
     */
    @Expose
    @SerializedName("enteredDate")
    private DateTime enteredDate;

    @Expose
    @SerializedName("enteredBy")
    private String enteredBy;

    @Expose
    @SerializedName("progressNoteId")
    private Integer progressNoteId;

    /**
     * wasRemoveAdministration and wasApplyAdministration are nullable; isRemoved and isApplied
     * read null as false, while their get methods return the raw value.
     */
    @Expose
    @SerializedName("wasRemoveAdministration")
    private Boolean wasRemoveAdministration;

    @Expose
    @SerializedName("wasApplyAdministration")
    private Boolean wasApplyAdministration;

    @Expose
    @SerializedName("isPRNFollowUp")
    private Boolean prnFollowUp;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("genericDrugName")
    private String genericDrugName;

    @Expose
    @SerializedName("wasBehaviorObserved")
    private Boolean wasBehaviorObserved;

    /**
     * Starts as an empty list so hasBodySiteIds works on a fresh instance; setBodySiteIds must not
     * be given null, since hasBodySiteIds calls isEmpty on this list.
     */
    @Expose
    @SerializedName("orderAdministrationBodySiteIds")
    private List<Integer> bodySiteIds = new ArrayList<>();

    @SkipField // this should not be exposed to API
    private List<OrderBodySite> bodySites = new ArrayList<>();

    /** The names the history row binding reads these fields under (result code, follow-up result, site ids). */
    public boolean isFollowUp() { return Boolean.TRUE.equals(prnFollowUp); }

    public String getReasonCode() { return resultCode; }

    public FollowupEffectiveness getEffectiveness() { return followUpResult; }

    public List<Integer> getBodyLocations() { return bodySiteIds; }

    public boolean hasBodyLocation() { return hasBodySiteIds(); }

    public boolean isApplied() { return Boolean.TRUE.equals(wasApplyAdministration); }

    public boolean isRemoved() { return Boolean.TRUE.equals(wasRemoveAdministration); }

    /**
     * Looks only at the id list, so an entry with ids but no resolved bodySites still counts as
     * having a location; hasBodyLocation delegates here.
     */
    public boolean hasBodySiteIds() {
        return !bodySiteIds.isEmpty();
    }

    public boolean isNotStruckOut() {
        return strikeoutDate == null;
    }

    public void setCanStrikeout(Boolean canStrikeout) {
        this.canStrikeout = canStrikeout;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDose(DoseQuantity dose) {
        this.dose = dose;
    }

    public void setEffectiveDate(DateTime effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    public void setEnteredDate(DateTime enteredDate) {
        this.enteredDate = enteredDate;
    }

    public void setFollowUpResult(FollowupEffectiveness followUpResult) {
        this.followUpResult = followUpResult;
    }

    public void setGenericDrugName(String genericDrugName) {
        this.genericDrugName = genericDrugName;
    }

    public void setPrnFollowUp(Boolean prnFollowUp) {
        this.prnFollowUp = prnFollowUp;
    }

    public void setBodySites(List<OrderBodySite> bodySites) {
        this.bodySites = bodySites;
    }

    public void setBodySiteIds(List<Integer> bodySiteIds) {
        this.bodySiteIds = bodySiteIds;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public void setAdministrationId(Long administrationId) {
        this.administrationId = administrationId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setProgressNoteId(Integer progressNoteId) {
        this.progressNoteId = progressNoteId;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setScheduleDescription(String scheduleDescription) {
        this.scheduleDescription = scheduleDescription;
    }

    public void setStrikeoutBy(String strikeoutBy) {
        this.strikeoutBy = strikeoutBy;
    }

    public void setStrikeoutDate(DateTime strikeoutDate) {
        this.strikeoutDate = strikeoutDate;
    }

    public void setStrikeoutReason(String strikeoutReason) {
        this.strikeoutReason = strikeoutReason;
    }

    public void setWasApplyAdministration(Boolean wasApplyAdministration) {
        this.wasApplyAdministration = wasApplyAdministration;
    }

    public void setWasBehaviorObserved(Boolean wasBehaviorObserved) {
        this.wasBehaviorObserved = wasBehaviorObserved;
    }

    public void setWasRemoveAdministration(Boolean wasRemoveAdministration) {
        this.wasRemoveAdministration = wasRemoveAdministration;
    }

    public Boolean getCanStrikeout() {
        return canStrikeout;
    }

    public String getDescription() {
        return description;
    }

    public DoseQuantity getDose() {
        return dose;
    }

    public DateTime getEffectiveDate() {
        return effectiveDate;
    }

    public String getEnteredBy() {
        return enteredBy;
    }

    public DateTime getEnteredDate() {
        return enteredDate;
    }

    public FollowupEffectiveness getFollowUpResult() {
        return followUpResult;
    }

    public String getGenericDrugName() {
        return genericDrugName;
    }

    /**
     * Returns the raw nullable flag; isFollowUp gives the same answer but reads null as false.
     */
    public Boolean isPrnFollowUp() {
        return prnFollowUp;
    }

    public List<OrderBodySite> getBodySites() {
        return bodySites;
    }

    public List<Integer> getBodySiteIds() {
        return bodySiteIds;
    }

    public String getHistoryId() {
        return historyId;
    }

    public Long getAdministrationId() {
        return administrationId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getTaskId() {
        return taskId;
    }

    public Integer getProgressNoteId() {
        return progressNoteId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getScheduleDescription() {
        return scheduleDescription;
    }

    public String getStrikeoutBy() {
        return strikeoutBy;
    }

    public DateTime getStrikeoutDate() {
        return strikeoutDate;
    }

    public String getStrikeoutReason() {
        return strikeoutReason;
    }

    public Boolean getWasApplyAdministration() {
        return wasApplyAdministration;
    }

    public Boolean getWasBehaviorObserved() {
        return wasBehaviorObserved;
    }

    public Boolean getWasRemoveAdministration() {
        return wasRemoveAdministration;
    }

    /**
     * The history id doubles as the generic id, so getId returns a String here while
     * OrderAdministration's getId returns a Long.
     */
    public String getId() {
        return getHistoryId();
    }

    /** When the entry was struck out, or null. */
    public DateTime getStruckOutAt() {
        return getStrikeoutDate();
    }
}
