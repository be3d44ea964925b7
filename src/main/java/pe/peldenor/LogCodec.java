package pe.peldenor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import pe.l4.d;

public class LogCodec {
    /**
     * Keyed by type string; an unregistered type makes parse throw.
     */
    public final Map<String, LogSource> typeFactories = new HashMap<>();

    /**
     * A non-null explicit type wins, and then the "type" field need not exist. Unknown types throw
     * JSONException instead of returning null.
     */
    public d parse(String logJson, String explicitType) throws JSONException {
        JSONObject json = new JSONObject(logJson);
        String typeValue = explicitType != null ? explicitType : json.getString("type");
        LogSource typeFactory = typeFactories.get(typeValue);
        if (typeFactory != null) {
            d logElement = typeFactory.createEntry();
            logElement.f(json);
            return logElement;
        }
        throw new JSONException("Unknown log type: " + typeValue);
    }

    public String serialize(d logEntry) throws JSONException {
        JSONStringer json = new JSONStringer();
        json.object();
        // The entry writes its own fields inside the single enclosing object.
        logEntry.c(json);
        json.endObject();
        return json.toString();
    }
}
