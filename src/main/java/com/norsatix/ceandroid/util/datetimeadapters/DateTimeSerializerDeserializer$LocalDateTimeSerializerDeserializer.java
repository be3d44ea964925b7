/*
 * Gson serializer/deserializer for LocalDateTime values. Reading and writing both use the ISO
 * local date-time format with the default locale, so a date and a time are expected together.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDateTime;

public class DateTimeSerializerDeserializer$LocalDateTimeSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<LocalDateTime> {

    @Override
    public LocalDateTime parse(String dateString) {
        // Text lacking either the date or the time part throws DateTimeParseException, which the
        // base deserializer turns into null.
        return (LocalDateTime) DateTimeFormatter.ISO_LOCAL_DATE_TIME.withLocale(Locale.getDefault()).parse(dateString, LocalDateTime.FROM);
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.withLocale(Locale.getDefault());
    }
}
