/*
 * Gson-mapped, Serializable supply attached to a medication order, with an id written under the
 * key medicationOrderSupplyId, a description and directions.
 */
package pe.alrilix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// A medication order supply
public class MedicationOrderSupply implements Serializable {
    @Expose
    @SerializedName("medicationOrderSupplyId")
    private Integer supplyId;


    @Expose
    @SerializedName("description")
    private String description;


    @SerializedName("directions")
    private String directions;

    public MedicationOrderSupply(Integer supplyId, String description, String directions) {
        this.supplyId = supplyId;
        this.description = description;
        this.directions = directions;
    }

    public String getDescription() {
        return description;
    }

    public String getDirections() {
        return directions;
    }

    public int getSupplyId() {
        return supplyId;
    }
}
