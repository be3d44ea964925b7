package com.norsatix.ceandroid.util.datetimeadapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalAccessor;

/**
 * Streaming counterpart of the serializer pair. Subclasses decide what a parse failure returns.
 */
public abstract class AbstractDateTimeTypeAdapter<T> extends TypeAdapter<T> {

    public abstract T parse(String dateString);
    public abstract DateTimeFormatter getFormatter();

    /**
     * Returns null when the next value is a JSON null or the current array or object has no
     * further element. Otherwise the
     * next value is read as a string.
     */
    @Override
    public T read(JsonReader reader) throws IOException {
        if (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            String result = reader.nextString();
            return parse(result);
        }
        return null;
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(getFormatter().format((TemporalAccessor) value));
    }
}
