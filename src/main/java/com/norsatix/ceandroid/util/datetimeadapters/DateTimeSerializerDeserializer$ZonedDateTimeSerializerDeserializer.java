/*
 * Gson serializer/deserializer for ZonedDateTime values. Reading and writing use the ISO zoned
 * date-time format with the default locale, which takes an offset and optionally a bracketed zone
 * ID.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.ZonedDateTime;

public class DateTimeSerializerDeserializer$ZonedDateTimeSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<ZonedDateTime> {

    @Override
    public ZonedDateTime parse(String dateString) {
        // A string that does not match throws DateTimeParseException, which the base deserializer
        // catches and turns into null.
        return (ZonedDateTime) DateTimeFormatter.ISO_ZONED_DATE_TIME.withLocale(Locale.getDefault()).parse(dateString, ZonedDateTime.FROM);
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimeFormatter.ISO_ZONED_DATE_TIME.withLocale(Locale.getDefault());
    }
}
