package filters.items;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Base of the analytics session items: each writes its fixed type first, and subclasses add their
 * own fields after calling super.
 */
public abstract class ItemBase {

    public abstract String getType();

    public void toJson(JSONStringer stringer) throws JSONException {
        stringer.key("type").value(getType());
    }

    /** The type is fixed by the class, so there is nothing of the base to read back. */
    public void fromJson(JSONObject object) throws JSONException {
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass());
    }

    @Override
    public int hashCode() {
        return getType().hashCode();
    }
}
