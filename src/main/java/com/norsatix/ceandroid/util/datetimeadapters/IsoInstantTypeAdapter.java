/*
 * Gson type adapter for Instant values in the ISO instant format with the default locale. The base
 * class reads JSON strings through parse and writes through getFormatter.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.alvanex.AppLog;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.Instant;

public class IsoInstantTypeAdapter extends AbstractDateTimeTypeAdapter<Instant> {

    @Override
    public Instant parse(String dateString) {
        try {
            // Unlike the serializer/deserializer classes, which only map DateTimeParseException to
            // null, this catches every exception. It logs the exception and returns null, so a bad
            // value becomes a null field.
            return DateTimeFormatter.ISO_INSTANT.withLocale(Locale.getDefault()).parse(dateString, Instant.FROM);
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimeFormatter.ISO_INSTANT.withLocale(Locale.getDefault());
    }
}
