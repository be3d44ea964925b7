/*
 * Describes one body site that an administration can be given at, read through Gson with an id, a
 * description, an active flag and a site type. It also holds a changed marker outside the JSON
 * mapping. Its Describable text is its description.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.u5.Describable;
import pe.f5.SkipField;

public class OrderBodySite implements Serializable, Describable {

    @Expose
    @SerializedName("orderAdministrationBodySiteId")
    private Integer id;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("isActive")
    private Boolean active;

    @Expose
    @SerializedName("bodySiteType")
    private String bodySiteType;

    @SkipField
    private boolean changed;

    /**
     * Holds DEFAULT_VALUE of 0 from a static method, the same as AdministrationCode.Defaults.
     */
    public interface Defaults {
        int DEFAULT_VALUE = initialValue();

        static int initialValue() {
            return 0;
        }
    }

    public Boolean getActive() {
        return active;
    }

    public String getBodySiteType() {
        return bodySiteType;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String describe() {
        return getDescription();
    }

    public Integer getId() {
        return id;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setBodySiteType(String bodySiteType) {
        this.bodySiteType = bodySiteType;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /** Sort orders for body site lists. */
    public static final class Sorting {
        /**
         * The only sort order defined here, with value 0.
         */
        public static final int NAME_ORDER = 0;
    }
}
