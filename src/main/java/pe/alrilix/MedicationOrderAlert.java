/*
 * Gson-mapped, Serializable alert raised for a medication order against an allergy intolerance. It
 * carries who acknowledged it and when, plus the whole MedicationOrder it concerns, so serializing
 * an alert also nests the order and its supply. The constructor sets all fields, and the class
 * exposes them through getters only.
 */
package pe.alrilix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicationOrderAlert implements Serializable {

    @Expose
    @SerializedName("medicationOrderAlertId")
    private String medicationOrderAlertId;

    /**
     * A primitive int, so an allergyIntoleranceId absent from parsed JSON leaves 0 rather than
     * null.
     */
    @Expose
    @SerializedName("allergyIntoleranceId")
    private int allergyIntoleranceId;

    @Expose
    @SerializedName("acknowledgedBy")
    private String acknowledgedBy;

    /**
     * The date is kept as the raw string, with no parsing or format check.
     */
    @Expose
    @SerializedName("acknowledgedDate")
    private String acknowledgedDate;


    @Expose
    @SerializedName("medicationOrder")
    private MedicationOrder medicationOrder;

    public MedicationOrderAlert(String medicationOrderAlertId, int allergyIntoleranceId, String acknowledgedBy, String acknowledgedDate, MedicationOrder medicationOrder) {
        this.medicationOrderAlertId = medicationOrderAlertId;
        this.allergyIntoleranceId = allergyIntoleranceId;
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

    public int getAllergyIntoleranceId() {
        return allergyIntoleranceId;
    }

    public MedicationOrder getMedicationOrder() {
        return medicationOrder;
    }

    public String getMedicationOrderAlertId() {
        return medicationOrderAlertId;
    }

}
