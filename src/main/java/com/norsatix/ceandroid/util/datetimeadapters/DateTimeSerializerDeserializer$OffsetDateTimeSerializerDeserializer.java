/*
 * Gson serializer/deserializer for OffsetDateTime values. Reading and writing use the ISO offset
 * date-time format with the default locale, so a text value must carry a date, a time and an
 * offset.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.OffsetDateTime;

public class DateTimeSerializerDeserializer$OffsetDateTimeSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<OffsetDateTime> {

    @Override
    public OffsetDateTime parse(String dateString) {
        // Text without an offset, or otherwise malformed, throws DateTimeParseException, which the
        // base deserializer turns into null.
        return (OffsetDateTime) DateTimeFormatter.ISO_OFFSET_DATE_TIME.withLocale(Locale.getDefault()).parse(dateString, OffsetDateTime.FROM);
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.withLocale(Locale.getDefault());
    }

}
