package filters.runtime;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Writes agent settings as JSON. Names and values are gathered in memory, so only flush, which hands
 * the text to the target writer, can fail with an IOException.
 */
public final class ConfigWriter {
    private final Writer out;
    private final StringWriter buffer = new StringWriter();
    private final JsonWriter json = new JsonWriter(buffer);

    public ConfigWriter(Writer out) {
        this.out = out;
        json.setSerializeNulls(true);
    }

    public ConfigWriter beginObject() {
        try {
            json.beginObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public ConfigWriter endObject() {
        try {
            json.endObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public ConfigWriter beginArray() {
        try {
            json.beginArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public ConfigWriter endArray() {
        try {
            json.endArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public ConfigWriter name(String name) {
        try {
            json.name(name);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Null gives JSON null; booleans and numbers stay typed; anything else is written as text. */
    public ConfigWriter value(Object value) {
        try {
            if (value == null) {
                json.nullValue();
            } else if (value instanceof Boolean) {
                json.value((Boolean) value);
            } else if (value instanceof Number) {
                json.value((Number) value);
            } else {
                json.value(value.toString());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Hands what was written so far to the target writer. */
    public void flush() throws IOException {
        json.flush();
        out.write(buffer.toString());
        buffer.getBuffer().setLength(0);
        out.flush();
    }
}
