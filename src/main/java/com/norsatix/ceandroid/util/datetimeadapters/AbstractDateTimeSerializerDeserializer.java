/*
 * Base for Gson serializer/deserializer pairs of date-time values. Reading hands the JSON
 * element's string to the subclass parse; writing formats the value with the subclass formatter
 * into a JSON string.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.temporal.TemporalAccessor;

public abstract class AbstractDateTimeSerializerDeserializer<T> implements JsonSerializer<T>, JsonDeserializer<T> {

    public abstract DateTimeFormatter getFormatter();
    public abstract T parse(String dateString);

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only DateTimeParseException becomes null; other exceptions propagate, such as one from
        // getAsString on an element that is not a primitive.
        try {
            return parse(json.getAsString());
        } catch (DateTimeParseException ex) {
            return null;
        }
    }

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        // The cast requires T to be a TemporalAccessor, which holds for every subclass shown here.
        return new JsonPrimitive(getFormatter().format((TemporalAccessor) src));
    }

}
