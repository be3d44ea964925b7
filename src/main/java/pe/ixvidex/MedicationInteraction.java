/*
 * Holds the details of the order an alert names as its interaction, as Gson reads them from JSON,
 * with each field bound to the key in its SerializedName. The class is Serializable, so it can be
 * written into a Bundle or Intent together with the alert that holds it. Values come from the
 * constructor or from Gson filling the fields, and the getters return them as stored, with no
 * setters.
 */
package pe.ixvidex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import filters.medication.DrugOrderSummary;

public class MedicationInteraction implements Serializable {

    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("directions")
    @Expose
    private String directions;
    /**
     * Primitive boolean, so a JSON object without this key leaves it false, while the Integer and
     * String fields stay null.
     */
    @SerializedName("wasTriggeredBySupply")
    @Expose
    private boolean wasTriggeredBySupply;
    /**
     * Gson parses this into DrugOrderSummary's OrderStatus type, and a nested supply object into
     * MedicationOrderSupply in the same way.
     */
    @SerializedName("status")
    @Expose
    private DrugOrderSummary.OrderStatus status;
    @SerializedName("statusDescription")
    @Expose
    private String statusDescription;
    @SerializedName("supply")
    @Expose
    private MedicationOrderSupply supply;

    public MedicationInteraction(Integer orderId, String description, String directions, boolean wasTriggeredBySupply, DrugOrderSummary.OrderStatus status, String statusDescription, MedicationOrderSupply supply) {
        this.orderId = orderId;
        this.description = description;
        this.directions = directions;
        this.wasTriggeredBySupply = wasTriggeredBySupply;
        this.status = status;
        this.statusDescription = statusDescription;
        this.supply = supply;
    }

    public String getDescription() {
        return description;
    }

    public String getDirections() {
        return directions;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public DrugOrderSummary.OrderStatus getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public MedicationOrderSupply getSupply() {
        return supply;
    }

    public boolean isWasTriggeredBySupply() {
        return wasTriggeredBySupply;
    }
}
