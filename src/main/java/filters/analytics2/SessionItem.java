/*
 * Base for session items that adds a name to the fields ItemBase writes and reads, keeping the
 * superclass step first in each JSON call.
 */
package filters.analytics2;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import filters.items.ItemBase;

/**
 * Represents a named session item.
 */
abstract public class SessionItem extends ItemBase {
    
    public String name;
    
    /* ############################ methods ############################ */
    
    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        super.toJson(stringer);
        stringer.key("name").value(name);
    }
    
    @Override
    public void fromJson(JSONObject object) throws JSONException {
        super.fromJson(object);
        // getString throws JSONException when "name" is missing, so a nameless object fails to
        // parse.
        name = object.getString("name");
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means items of different subclasses, such as a page and an event
        // with the same name, are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SessionItem itemBase = (SessionItem) o;
        return name != null ? name.equals(itemBase.name) : itemBase.name == null;
    }
    
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
