/*
 * Gson serializer/deserializer for LocalDate values. Reading and writing both use the ISO local
 * date format with the device's default locale, so both directions share one text form.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDate;

public class DateTimeSerializerDeserializer$LocalDateSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<LocalDate> {

    @Override
    public LocalDate parse(String dateString) {
        // A malformed string throws DateTimeParseException, which the base deserializer catches
        // and turns into null.
        return (LocalDate) DateTimeFormatter.ISO_LOCAL_DATE.withLocale(Locale.getDefault()).parse(dateString, LocalDate.FROM);
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimeFormatter.ISO_LOCAL_DATE.withLocale(Locale.getDefault());
    }
}
