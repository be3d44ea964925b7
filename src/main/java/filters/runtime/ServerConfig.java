/*
 * Holds the agent settings the server sends. read parses them from a ConfigReader, and write emits
 * the same field names through a ConfigWriter. Every field is boxed so that absent can be told
 * apart from false or zero. read leaves a field null when its name is missing or its value is a
 * JSON null, while write emits such fields as explicit nulls. write ends with flush, so one call
 * hands the whole object to the target writer.
 */
package filters.runtime;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Server-side agent settings, stored as one JSON object in the "adeum-config" file. A field that an
 * update leaves out stays null, and ConfigManager then keeps its current value.
 */
public final class ServerConfig {
    public Boolean screenshotsEnabled;
    public Boolean screenshotCapturePermitted;
    public Boolean optInFlag;
    public Boolean enabledFlag;
    public Boolean activeFlag;
    public Boolean jsAgentInjectionEnabled;
    public Long timestamp;
    public Long interval;
    /** Session ids allowed; empty admits all. */
    public Set<String> allowList = new HashSet<>();

    public static ServerConfig read(ConfigReader reader) throws IOException {
        ServerConfig config = new ServerConfig();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The null token is consumed so the field stays null; calling nextBoolean or nextLong
            // on it would throw IllegalStateException.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case "screenshotsEnabled": config.screenshotsEnabled = reader.nextBoolean(); break;
                case "screenshotCapturePermitted": config.screenshotCapturePermitted = reader.nextBoolean(); break;
                case "optInFlag": config.optInFlag = reader.nextBoolean(); break;
                case "enabledFlag": config.enabledFlag = reader.nextBoolean(); break;
                case "activeFlag": config.activeFlag = reader.nextBoolean(); break;
                case "jsAgentInjectionEnabled": config.jsAgentInjectionEnabled = reader.nextBoolean(); break;
                case "timestamp": config.timestamp = reader.nextLong(); break;
                case "interval": config.interval = reader.nextLong(); break;
                // Ids go into the set the field initializer created, so duplicates collapse; for
                // example, ["a","a","b"] gives {a, b}.
                case "allowList":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        config.allowList.add(reader.nextString());
                    }
                    reader.endArray();
                    break;
                // Unknown names are skipped along with their whole value, nested objects and
                // arrays included, so new server fields do not break parsing.
                default: reader.skipValue();
            }
        }
        reader.endObject();
        return config;
    }

    public void write(ConfigWriter writer) throws IOException {
        writer.beginObject();
        writer.name("screenshotsEnabled").value(screenshotsEnabled);
        writer.name("screenshotCapturePermitted").value(screenshotCapturePermitted);
        writer.name("optInFlag").value(optInFlag);
        writer.name("enabledFlag").value(enabledFlag);
        writer.name("activeFlag").value(activeFlag);
        writer.name("jsAgentInjectionEnabled").value(jsAgentInjectionEnabled);
        writer.name("timestamp").value(timestamp);
        writer.name("interval").value(interval);
        writer.name("allowList").beginArray();
        // A null allowList still produces an empty array, so read always finds an array here.
        // Because the set is a HashSet, the order of the ids is not fixed.
        if (allowList != null) {
            for (String id : allowList) {
                writer.value(id);
            }
        }
        writer.endArray();
        writer.endObject();
        // Only this step can throw IOException; failures in the earlier writer calls surface as
        // IllegalStateException.
        writer.flush();
    }
}
