/*
 * Turns JSON text into App Center Log objects and back. parse picks a LogSource from typeFactories
 * by type name, has it create an empty entry and lets that entry read the JSON. serialize wraps
 * the log's own write output in one JSON object. Sources must be registered before parse is
 * called.
 */
package pe.peldenor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import com.microsoft.appcenter.ingestion.models.Log;

public class LogCodec {
    public final Map<String, LogSource> typeFactories = new HashMap<>();

    public Log parse(String logJson, String explicitType) throws JSONException {
        JSONObject json = new JSONObject(logJson);
        // An explicitType takes precedence; otherwise a missing "type" field makes getString throw
        // JSONException.
        String typeValue = explicitType != null ? explicitType : json.getString("type");
        LogSource typeFactory = typeFactories.get(typeValue);
        if (typeFactory != null) {
            Log logElement = typeFactory.createEntry();
            logElement.read(json);
            return logElement;
        }
        throw new JSONException("Unknown log type: " + typeValue);
    }

    public String serialize(Log logEntry) throws JSONException {
        JSONStringer json = new JSONStringer();
        json.object();
        logEntry.write(json);
        json.endObject();
        return json.toString();
    }
}
