/*
 * Pick-list entry for one floor, either deserialized by Gson or built from an id and a
 * description, with a factory for an "all floors" entry. Its key and sort key are floorId, and
 * equals and hashCode cover orgId, facId, floorDesc and floorId together.
 */
package pe.dorberel;

import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.Objects;

import pe.pririvio.PickListItem;
import filters.listeners.BooleanFlagHolder;

public class FloorSelection extends BooleanFlagHolder implements PickListItem<Integer>, Serializable {

    @SerializedName("orgId")
    private Integer orgId;

    @SerializedName("facId")
    private Integer facId;

    @SerializedName("floorDesc")
    private String floorDesc;

    @SerializedName("floorId")
    private Integer floorId;

    /** For Gson, so that a loaded floor starts enabled like a built one. */
    private FloorSelection() {
    }

    /**
     * orgId and facId stay null here, so a built floor equals a loaded one only if the loaded one
     * also lacks them.
     */
    public FloorSelection(int floorId, String floorDesc) {
        this.floorId = floorId;
        this.floorDesc = floorDesc;
    }

    /**
     * Uses -1 as the all-floors key and reads a string from CEApplication.instance, which must
     * already be set when this is called.
     */
    public static FloorSelection allFloors() {
        return new FloorSelection(-1, CEApplication.instance.getString(R.string.pick_list_all));
    }

    @Override
    public String getDisplayText() {
        // Returns null when floorDesc was never set.
        return floorDesc;
    }

    @Override
    public String getLabel(int position) {
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null) return false;

        if (FloorSelection.class != o.getClass()) return false;
        final FloorSelection other = (FloorSelection) o;
        // Any differing field gives false. Two floors are equal only when all four fields match,
        // with null matching null.
        return
                !Objects.equals(this.orgId, other.orgId) ||
                        !Objects.equals(this.facId, other.facId) ||
                        !Objects.equals(this.floorDesc, other.floorDesc) ||
                        !Objects.equals(this.floorId, other.floorId) ? false
                        : true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(orgId, facId, floorDesc, floorId);
    }

    public Integer getFacId() {
        return facId;
    }

    public String getFloorDesc() {
        return floorDesc;
    }

    public Integer getFloorId() {
        return floorId;
    }

    @Override
    public Integer getSortKey() {
        return floorId;
    }

    public Integer getOrgId() {
        return orgId;
    }

    @Override
    public boolean matchesKey(Integer key) {
        // Throws NullPointerException when floorId is null, for example for a Gson floor whose
        // JSON lacked floorId.
        return floorId.equals(key);
    }

    public void setFacId(Integer facId) {
        this.facId = facId;
    }

    public void setFloorDesc(String floorDesc) {
        this.floorDesc = floorDesc;
    }

    public void setFloorId(Integer floorId) {
        this.floorId = floorId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

}
