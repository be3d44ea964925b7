/*
 * Serializable medication order holding an id, description and directions; Gson maps each field to
 * the JSON name given in its SerializedName.
 */
package pe.zalrino;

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

    /**
     * Values are stored unchecked, so any field may be null, and getOrderId returns a boxed
     * Integer that may be null.
     */
    public MedicationOrder(Integer orderId, String description, String directions) {
        this.orderId = orderId;
        this.description = description;
        this.directions = directions;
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


}
