/*
 * Carries one PRN follow-up observation for Gson: an observation id, the effective date as a raw
 * string, a follow-up effectiveness result, an optional progress note and a pain level. It has no
 * logic, and each field is nullable and only stored or returned by its accessor.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ObservationFollowUp implements Serializable {

    @Expose
    @SerializedName("observationId")
    private Integer observationId;

    /**
     * Kept as the unparsed string from the JSON; this class never turns it into a DateTime.
     */
    @Expose
    @SerializedName("effectiveDate")
    private String effectiveDate;

    @Expose
    @SerializedName("followUpResult")
    private FollowupEffectiveness followUpResult;

    /**
     * The progress note travels here as a full ReportSettings object, while the history record
     * carries only a progress note id.
     */
    @Expose
    @SerializedName("progressNote")
    private ReportSettings progressNote;

    /** The pain level documented with the follow-up. */
    @Expose
    @SerializedName("painLevel")
    private String painLevel;

    public void setPainLevel(String painLevel) {
        this.painLevel = painLevel;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public FollowupEffectiveness getFollowUpResult() {
        return followUpResult;
    }

    public Integer getObservationId() {
        return observationId;
    }

    public ReportSettings getProgressNote() {
        return progressNote;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setFollowUpResult(FollowupEffectiveness followUpResult) {
        this.followUpResult = followUpResult;
    }

    public void setObservationId(Integer observationId) {
        this.observationId = observationId;
    }

    public void setProgressNote(ReportSettings progressNote) {
        this.progressNote = progressNote;
    }
}
