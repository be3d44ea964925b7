/*
 * Serializable record tying a supply entry to the MedicationOrder it concerns, with
 * acknowledgement details, mapped to JSON keys by Gson annotations. All five fields are set in the
 * constructor and exposed through read-only getters. acknowledgedDate is kept as a String, so no
 * date parsing or checking happens here.
 */
package pe.jalnoza;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicationOrderSupply implements Serializable {
    @SerializedName("medicationOrderSupplyId")
    @Expose
    private String medicationOrderSupplyId;
    @SerializedName("detail")
    @Expose
    private String detail;
    @SerializedName("acknowledgedBy")
    @Expose
    private String acknowledgedBy;
    @SerializedName("acknowledgedDate")
    @Expose
    private String acknowledgedDate;
    /**
     * Nested object, which Gson maps with the annotations that MedicationOrder declares.
     */
    @SerializedName("medicationOrder")
    @Expose
    private MedicationOrder medicationOrder;

    public MedicationOrderSupply(String medicationOrderSupplyId, String detail, String acknowledgedBy, String acknowledgedDate, MedicationOrder medicationOrder) {
        this.medicationOrderSupplyId = medicationOrderSupplyId;
        this.detail = detail;
        this.acknowledgedBy = acknowledgedBy;
        this.acknowledgedDate = acknowledgedDate;
        this.medicationOrder = medicationOrder;
    }

    public String getAcknowledgedBy() {
        return acknowledgedBy;
    }

    public String getAcknowledgedDate() {
        return acknowledgedDate;
    }

    public String getDetail() {
        return detail;
    }

    public MedicationOrder getMedicationOrder() {
        return medicationOrder;
    }

    public String getMedicationOrderSupplyId() {
        return medicationOrderSupplyId;
    }
}
