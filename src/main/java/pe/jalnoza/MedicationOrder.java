/*
 * Serializable medication order read and written with Gson. @SerializedName fixes each JSON key,
 * and @Expose marks fields for Gson when exposure filtering is enabled. The constructor sets all
 * five fields and the getters only read them; nothing in the class changes them afterward.
 */
package pe.jalnoza;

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
    @SerializedName("directions")
    @Expose
    private String directions;
    @SerializedName("wasTriggeredBySupply")
    @Expose
    private boolean wasTriggeredBySupply;
    @SerializedName("supply")
    @Expose
    private Supply supply;

    public MedicationOrder(Integer orderId, String description, String directions, boolean wasTriggeredBySupply, Supply supply) {
        this.orderId = orderId;
        this.description = description;
        this.directions = directions;
        this.wasTriggeredBySupply = wasTriggeredBySupply;
        this.supply = supply;
    }

    public String getDescription() {
        return description;
    }

    public String getDirections() {
        return directions;
    }

    /**
     * Unboxes orderId, so a null id throws NullPointerException here.
     */
    public int getOrderId() {
        return orderId;
    }

    public Supply getSupply() {
        return supply;
    }

    public boolean getWasTriggeredBySupply() {
        return wasTriggeredBySupply;
    }
}
