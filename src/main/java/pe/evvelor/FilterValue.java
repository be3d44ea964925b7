package pe.evvelor;

import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.Objects;

import filters.listeners.BooleanFlagHolder;
import pe.pririvio.PickListItem;

/** A choice in a filter, such as a staff position: an id and the text shown for it. */
public class FilterValue extends BooleanFlagHolder implements PickListItem<Integer>, Serializable {
    /** The id of the "all" choice. */
    public static final int ALL_ID = -1;

    @SerializedName("id")
    public Integer id;

    @SerializedName("value")
    public String value;

    /** For Gson, so that a loaded choice starts enabled like a built one. */
    private FilterValue() {
    }

    public FilterValue(Integer id, String value) {
        this.id = id;
        this.value = value;
    }

    /** The choice that stands for every value. */
    public static FilterValue all() {
        return new FilterValue(ALL_ID, CEApplication.instance.getString(R.string.pick_list_all));
    }

    public boolean isUnset() {
        return id == null || id == ALL_ID;
    }

    public Integer getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayName() {
        return value;
    }

    @Override
    public String getDisplayText() {
        return value;
    }

    @Override
    public String getLabel(int position) {
        return "";
    }

    @Override
    public Integer getSortKey() {
        return id;
    }

    @Override
    public boolean matchesKey(Integer key) {
        return Objects.equals(id, key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilterValue && Objects.equals(id, ((FilterValue) o).id) && Objects.equals(value, ((FilterValue) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, value);
    }
}
