/*
 * Serializable alert on an order task, holding its id, detail text, whether an order triggered it,
 * and the medication order it concerns. Gson maps each field by its SerializedName, which can
 * differ from the Java field name.
 */
package pe.zalrino;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicationOrderAlert implements Serializable {

    /**
     * The JSON key medicationOrderAlertId fills alertId.
     */
    @SerializedName("medicationOrderAlertId")
    @Expose
    private String alertId;

    @SerializedName("detail")
    @Expose
    private String detail;

    @SerializedName("orderTaskId")
    @Expose
    private String orderTaskId;

    /**
     * A boxed Boolean, so a missing JSON value leaves it null, and unboxing getTriggeredByOrder
     * into a boolean would then throw NullPointerException.
     */
    @SerializedName("wasTriggeredByOrder")
    @Expose
    private Boolean triggeredByOrder;

    /**
     * Gson reads this as a nested MedicationOrder, using that class's own field names.
     */
    @SerializedName("medicationOrder")
    @Expose
    private MedicationOrder medicationOrder;

    public MedicationOrderAlert(String alertId, String detail, String orderTaskId, Boolean triggeredByOrder, MedicationOrder medicationOrder) {
        this.alertId = alertId;
        this.detail = detail;
        this.orderTaskId = orderTaskId;
        this.triggeredByOrder = triggeredByOrder;
        this.medicationOrder = medicationOrder;
    }

    public String getDetail() {
        return detail;
    }

    public MedicationOrder getMedicationOrder() {
        return medicationOrder;
    }

    public String getAlertId() {
        return alertId;
    }

    public String getOrderTaskId() {
        return orderTaskId;
    }

    public Boolean getTriggeredByOrder() {
        return triggeredByOrder;
    }
}
