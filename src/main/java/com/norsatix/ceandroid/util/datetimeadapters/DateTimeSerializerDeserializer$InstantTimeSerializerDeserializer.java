/*
 * Gson serializer/deserializer for Instant values. Parsing and formatting both use the ISO instant
 * format with the device's default locale, so a written value has the form that parse accepts.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.Instant;

public class DateTimeSerializerDeserializer$InstantTimeSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<Instant> {

    @Override
    public Instant parse(String dateString) {
        // Text outside the ISO instant format throws DateTimeParseException, which the base
        // deserializer turns into null.
        return (Instant) DateTimeFormatter.ISO_INSTANT.withLocale(Locale.getDefault()).parse(dateString, Instant.FROM);
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimeFormatter.ISO_INSTANT.withLocale(Locale.getDefault());
    }
}
