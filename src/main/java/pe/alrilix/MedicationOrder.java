/*
 * Gson-mapped, Serializable record of one medication order: its id, description, directions,
 * whether a supply triggered it, and the linked MedicationOrderSupply. The constructor sets every
 * value, and the class only reads them after that.
 */
package pe.alrilix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicationOrder implements Serializable {
    @Expose
    @SerializedName("orderId")
    private Integer orderId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("directions")
    private String directions;

    @Expose
    @SerializedName("wasTriggeredBySupply")
    private boolean wasTriggeredBySupply;

    @Expose
    @SerializedName("supply")
    private MedicationOrderSupply supply;

    /**
     * The isTrigeredBySupply argument is stored as wasTriggeredBySupply, the key Gson reads and
     * writes.
     */
    public MedicationOrder(Integer orderId, String description, String directions, boolean isTrigeredBySupply, MedicationOrderSupply supply) {
        this.orderId = orderId;
        this.description = description;
        this.directions = directions;
        this.wasTriggeredBySupply = isTrigeredBySupply;
        this.supply = supply;
    }

    public String getDescription() {
        return description;
    }

    public String getDirections() {
        return directions;
    }

    /**
     * Unboxes the Integer id, so an order built or parsed with a null orderId throws
     * NullPointerException here.
     */
    public int getOrderId() {
        return orderId;
    }

    public MedicationOrderSupply getSupply() {
        return supply;
    }

    public boolean isWasTriggeredBySupply() {
        return wasTriggeredBySupply;
    }
}
