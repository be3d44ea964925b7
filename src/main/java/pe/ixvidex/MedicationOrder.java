/*
 * Holds a medication order as Gson reads it from JSON, with each field bound to its SerializedName
 * key, and is Serializable so it can be serialized with the alert that contains it.
 */
package pe.ixvidex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicationOrder implements Serializable {
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Primitive boolean, so a JSON object without this key leaves it false, whereas the other
     * fields stay null.
     */
    @SerializedName("wasTriggeredBySupply")
    @Expose
    private boolean wasTriggeredBySupply;
    @SerializedName("supply")
    @Expose
    private MedicationOrderSupply supply;

    public MedicationOrder(Integer orderId, String description, boolean wasTriggeredBySupply, MedicationOrderSupply supply) {
        this.orderId = orderId;
        this.description = description;
        this.wasTriggeredBySupply = wasTriggeredBySupply;
        this.supply = supply;
    }

    public String getDescription() {
        return description;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public MedicationOrderSupply getSupply() {
        return supply;
    }

    public boolean isWasTriggeredBySupply() {
        return wasTriggeredBySupply;
    }
}
