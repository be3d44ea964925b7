/*
 * Serializable supply entry mapped to JSON by Gson, with the id, description and directions set in
 * the constructor and read through getters.
 */
package pe.jalnoza;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Supply implements Serializable {
    @SerializedName("medicationOrderSupplyId")
    @Expose
    private Integer medicationOrderSupplyId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("directions")
    private String directions;

    public Supply(Integer medicationOrderSupplyId, String description, String directions) {
        this.medicationOrderSupplyId = medicationOrderSupplyId;
        this.description = description;
        this.directions = directions;
    }

    public String getDescription() {
        return description;
    }

    public String getDirections() {
        return directions;
    }

    /**
     * Unboxes the Integer id, throwing NullPointerException if it is null.
     */
    public int getMedicationOrderSupplyId() {
        return medicationOrderSupplyId;
    }
}
