/*
 * A medication supply record exchanged through Gson: Rx number, barcode, order status, directions,
 * description and supply id. Supplies can be sorted by supply id through the static comparator or
 * through compareSupplyIds, which give the same result. Equality covers every field.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class MedicationSupply implements Serializable {

    public enum SupplyStatus {
        @SerializedName("TO_BE_ORDERED")
        TO_BE_ORDERED,

        @SerializedName("ON_ORDER")
        ON_ORDER,

        @SerializedName("RE_ORDERED")
        RE_ORDERED,

        @SerializedName("ON_HAND")
        ON_HAND
    }

    public final static Comparator<MedicationSupply> supplyIdComparator = SupplyIdComparator.INSTANCE;

    /**
     * Unboxes both supply ids, so neither may be null; ids 3 and 7 give a negative result, which
     * places 3 first.
     */
    public static int compareSupplyIds(MedicationSupply s1, MedicationSupply s2) {
        return Integer.compare(s1.getSupplyId(), s2.getSupplyId());
    }

    @Expose
    @SerializedName("rxNumber")
    private String rxNumber;

    @Expose
    @SerializedName("barcode")
    private String barcode;

    @Expose
    @SerializedName("status")
    private SupplyStatus status;

    @Expose
    @SerializedName("directions")
    private String directions;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * The JSON key medicationOrderSupplyId is read into supplyId, and every accessor uses the
     * shorter name.
     */
    @Expose
    @SerializedName("medicationOrderSupplyId")
    private Integer supplyId;

    public String getBarcode() {
        return barcode;
    }

    public String getDescription() {
        return description;
    }

    public String getDirections() {
        return directions;
    }

    public Integer getSupplyId() {
        return supplyId;
    }

    public String getRxNumber() {
        return rxNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses getClass, so a subclass instance only equals another instance of the same subclass.
        if (o == null || getClass() != o.getClass())
            return false;
        MedicationSupply that = (MedicationSupply) o;
        return Objects.equals(supplyId, that.supplyId) &&
                Objects.equals(description, that.description) &&
                Objects.equals(directions, that.directions) &&
                status == that.status &&
                Objects.equals(barcode, that.barcode) &&
                Objects.equals(rxNumber, that.rxNumber);
    }

    public SupplyStatus getStatus() {
        return status;
    }


    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal supplies always hash alike.
        return Objects.hash(supplyId, description, directions, status, barcode, rxNumber);
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public void setSupplyId(Integer supplyId) {
        this.supplyId = supplyId;
    }

    public void setRxNumber(String rxNumber) {
        this.rxNumber = rxNumber;
    }

    public void setStatus(SupplyStatus status) {
        this.status = status;
    }
}
