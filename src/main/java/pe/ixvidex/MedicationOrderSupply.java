/*
 * Holds a medication order's supply as Gson reads it from a nested JSON object, and is
 * Serializable so it can be carried inside MedicationOrder and MedicationInteraction when they are
 * serialized.
 */
package pe.ixvidex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicationOrderSupply implements Serializable {

    /**
     * Read from the JSON key medicationOrderSupplyId into an Integer, so an absent id is null
     * rather than 0.
     */
    @SerializedName("medicationOrderSupplyId")
    @Expose
    private Integer medicationOrderSupplyId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("directions")
    @Expose
    private String directions;

    public MedicationOrderSupply(Integer medicationOrderSupplyId, String description, String directions) {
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

    public Integer getMedicationOrderSupplyId() {
        return medicationOrderSupplyId;
    }
}
