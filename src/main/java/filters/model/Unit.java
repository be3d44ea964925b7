/*
 * Unit read from JSON with a name, a physical type and an integer id, shown in a pick list by name
 * with an empty label. allUnits builds a synthetic entry with id -1 that stands for every unit.
 * getSortKey returns the id and matchesKey compares a key against it.
 */
package filters.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.pririvio.PickListItem;
import filters.listeners.BooleanFlagHolder;
import pe.calnovan.AppUtils;

public class Unit extends BooleanFlagHolder implements PickListItem<Integer>, Serializable {
    
    public interface UnitConstants {
        
        /**
         * Interface fields are implicitly static and final; the value is computed once and is 0.
         */
        int DEFAULT_VALUE = createDefaultValue();
        
        static int createDefaultValue() {
            return 0;
        }

        /** The id of the all-units entry (see allUnits). */
        int ALL_UNITS_ID = -1;
    }
    
    @SerializedName("name")
    private String name;
    
    @SerializedName("physicalType")
    private String physicalType;
    
    @SerializedName("identifier")
    private Integer unitId;

    /* ########################### statics ############################## */
    
    public static Unit allUnits() {
        Unit unit = new Unit();
        // Same value as UnitConstants.ALL_UNITS_ID, but written as a literal, so both must change
        // together.
        unit.setUnitId(-1);
        // A fixed English string, not a resource.
        unit.setName("All Units");
        unit.setPhysicalType("All");
        return unit;
    }
    
    /* ########################### PickListItem overrides ############################## */
    
    @Override
    public String getDisplayText() {
        // A null name shows as empty text, so the list never displays "null".
        return name != null ? name : "";
    }
    
    @Override
    public String getLabel(int position) {
        return "";
    }
    
    @Override
    public Integer getSortKey() {
        return getUnitId();
    }
    
    /* ################################ getters ################################ */
    
    public String getName() {
        return name;
    }
    
    public String getPhysicalType() {
        return physicalType;
    }
    
    @Override
    public boolean matchesKey(Integer key) {
        // Compares against the unit id; for the allUnits entry a key of -1 matches.
        return AppUtils.integersEqual(key, getSortKey());
    }
    
    public Integer getUnitId() {
        return unitId;
    }
    
    /* ################################ setters ################################ */
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setPhysicalType(String physicalType) {
        this.physicalType = physicalType;
    }
    
    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    /**
     * Same text as getDisplayText, empty when the name is null.
     */
    public String getDisplayName() { return getDisplayText(); }
}
