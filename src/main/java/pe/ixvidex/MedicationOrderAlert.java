/*
 * Holds one medication order alert as Gson reads it from JSON. It links an order to the order it
 * interacts with, along with a severity and acknowledgement data. Nested objects are parsed into
 * MedicationOrder, MedicationInteraction, InteractionSeverity and DateTime. Because the class is
 * Serializable, its nested values must be Serializable too for Java serialization to succeed.
 */
package pe.ixvidex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.time.DateTime;

public class MedicationOrderAlert implements Serializable {

    /**
     * The JSON key medicationOrderAlertId is read into a field named alertId, so the annotation,
     * not the field name, decides the mapping.
     */
    @SerializedName("medicationOrderAlertId")
    @Expose
    private String alertId;
    @SerializedName("detail")
    @Expose
    private String detail;
    @SerializedName("severity")
    @Expose
    private InteractionSeverity severity;
    /**
     * Every field here is object-typed, so a key missing from the JSON leaves its field null, and
     * the two acknowledgement fields are read independently of each other.
     */
    @SerializedName("acknowledgedBy")
    @Expose
    private String acknowledgedBy;
    @SerializedName("acknowledgedDate")
    @Expose
    private DateTime acknowledgedDate;
    @SerializedName("medicationOrder")
    @Expose
    private MedicationOrder medicationOrder;
    @SerializedName("interactionWithMedicationOrder")
    @Expose
    private MedicationInteraction interactionWithMedicationOrder;

    public MedicationOrderAlert(String alertId, String detail, InteractionSeverity severity, String acknowledgedBy, DateTime acknowledgedDate, MedicationOrder medicationOrder, MedicationInteraction interactionWithMedicationOrder) {
        this.alertId = alertId;
        this.detail = detail;
        this.severity = severity;
        this.acknowledgedBy = acknowledgedBy;
        this.acknowledgedDate = acknowledgedDate;
        this.medicationOrder = medicationOrder;
        this.interactionWithMedicationOrder = interactionWithMedicationOrder;
    }

    public String getAcknowledgedBy() {
        return acknowledgedBy;
    }

    public DateTime getAcknowledgedDate() {
        return acknowledgedDate;
    }

    public String getDetail() {
        return detail;
    }

    public MedicationInteraction getInteractionWithMedicationOrder() {
        return interactionWithMedicationOrder;
    }

    public MedicationOrder getMedicationOrder() {
        return medicationOrder;
    }

    public String getAlertId() {
        return alertId;
    }

    public InteractionSeverity getSeverity() {
        return severity;
    }
}
