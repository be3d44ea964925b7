/*
 * Gson-serialized report settings: the draft flag, whether an item appears on the 24-hour and
 * shift reports, and a single value string. It uses the same JSON keys as the matching
 * ClinicalNote fields: isDraft, showOn24HourReport and showOnShiftReport.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportSettings implements Serializable {

    /**
     * All flags are Boolean objects, so under default Gson an absent key leaves null, which is
     * kept apart from false.
     */
    @Expose
    @SerializedName("isDraft")
    private Boolean draft;

    @Expose
    @SerializedName("showOn24HourReport")
    private Boolean showOn24HourReport;

    @Expose
    @SerializedName("showOnShiftReport")
    private Boolean showOnShiftReport;

    @Expose
    @SerializedName("value")
    private String value;

    public Boolean getDraft() {
        return draft;
    }

    public Boolean getShowOn24HourReport() {
        return showOn24HourReport;
    }

    public Boolean getShowOnShiftReport() {
        return showOnShiftReport;
    }

    public String getValue() {
        return value;
    }

    public void setDraft(Boolean draft) {
        this.draft = draft;
    }

    public void setShowOn24HourReport(Boolean showOn24HourReport) {
        this.showOn24HourReport = showOn24HourReport;
    }

    public void setShowOnShiftReport(Boolean showOnShiftReport) {
        this.showOnShiftReport = showOnShiftReport;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
