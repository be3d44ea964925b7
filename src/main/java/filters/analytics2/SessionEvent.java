/*
 * Session item tagged "event" that carries a UUID and a list of typed property values, and writes
 * and reads them as JSON. toJson and fromJson each run the superclass step first, so the name and
 * base fields are written before the id and properties and are read before them. fromJson picks a
 * Property subclass from each element's "type" string and lets that object read the rest of the
 * element. equals and hashCode combine the superclass result with the id and the list.
 */
package filters.analytics2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import filters.helpers.StringUtils;
import pe.view.ViewUtils2;
import pe.zennelor.BooleanProperty;
import pe.zennelor.DateTimeProperty;
import pe.zennelor.DoubleProperty;
import pe.zennelor.LongProperty;
import pe.zennelor.Property;
import pe.zennelor.StringProperty;

public class SessionEvent extends SessionItem {
    
    /**
     * Written under the JSON key "id"; fromJson requires that key and parses it with
     * UUID.fromString, which throws on a malformed string.
     */
    public UUID eventId;
    /**
     * May be null: fromJson sets it to null when the "typedProperties" array is absent, and toJson
     * passes it on as it is.
     */
    public List<Property> typedProperties;
    
    /* ############################ methods ############################ */
    
    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        super.toJson(stringer);
        stringer.key("id").value(eventId);
        ViewUtils2.putList(stringer, "typedProperties", typedProperties);
    }
    
    @Override
    public void fromJson(JSONObject object) throws JSONException {
        super.fromJson(object);
        eventId = UUID.fromString(object.getString("id"));
        final JSONArray list = object.optJSONArray("typedProperties");
        // Built locally so a failed parse leaves the previous properties in place
        final List<Property> properties;
        if (list != null) {
            properties = new ArrayList<>(list.length());
            for (int i = 0; i < list.length(); i++) {
                final JSONObject property = list.getJSONObject(i);
                final String typeName = property.getString("type");
                final Property typedProperty;
                // Only the five type names below are accepted; any other, for example "int",
                // aborts the whole parse with a JSONException.
                if ("boolean".equals(typeName))
                    typedProperty = new BooleanProperty();
                else if ("dateTime".equals(typeName))
                    typedProperty = new DateTimeProperty();
                else if ("double".equals(typeName))
                    typedProperty = new DoubleProperty();
                else if ("long".equals(typeName))
                    typedProperty = new LongProperty();
                else if ("string".equals(typeName))
                    typedProperty = new StringProperty();
                else
                    throw new JSONException(StringUtils.concat("Unsupported type: ", typeName));
                // The chosen property reads its own value from the same JSON element that named
                // its type.
                typedProperty.read(property);
                properties.add(typedProperty);
            }
        } else
            properties = null;
        typedProperties = properties;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class<?> thatClass = o.getClass();
        // Exact class check, so an instance of a subclass is never equal to a SessionEvent.
        if (SessionEvent.class != thatClass) return false;
        if (!super.equals(o)) return false;
        SessionEvent that = (SessionEvent)o;
        if (eventId != null ? !eventId.equals(that.eventId) : that.eventId != null) return false;
        // List equality is element by element in order, so the same properties in a different
        // order make two events unequal.
        return typedProperties != null ? typedProperties.equals(that.typedProperties) : that.typedProperties == null;
    }
    
    @Override
    public String getType() {
        return "event";
    }
    
    @Override
    public int hashCode() {
        // Starts from the superclass hash so the name and base fields count, then folds in the id
        // and the list with the multiplier 31.
        int result = super.hashCode();
        result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
        result = 31 * result + (typedProperties != null ? typedProperties.hashCode() : 0);
        return result;
    }
}
