package filters.runtime;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/** Reads a stored agent setting file, which is a JSON object. */
public final class ConfigReader extends JsonReader {
    public ConfigReader(Reader in) {
        super(in);
    }
}
