/*
 * Gson serializer/deserializer for LocalTime values. Reading and writing both use the ISO local
 * time format with the device's default locale, with no date or offset.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalTime;

public class DateTimeSerializerDeserializer$LocalTimeSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<LocalTime> {

    @Override
    public LocalTime parse(String dateString) {
        // A string that is not a valid ISO local time throws DateTimeParseException, which becomes
        // null in the base deserializer.
        return (LocalTime) DateTimeFormatter.ISO_LOCAL_TIME.withLocale(Locale.getDefault()).parse(dateString, LocalTime.FROM);
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimeFormatter.ISO_LOCAL_TIME.withLocale(Locale.getDefault());
    }
}
