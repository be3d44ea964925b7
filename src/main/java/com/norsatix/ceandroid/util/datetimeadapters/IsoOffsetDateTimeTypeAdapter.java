/*
 * Gson type adapter for OffsetDateTime values in the ISO offset date-time format with the default
 * locale. The base class reads strings through parse and writes through getFormatter.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.alvanex.AppLog;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.OffsetDateTime;

public class IsoOffsetDateTimeTypeAdapter extends AbstractDateTimeTypeAdapter<OffsetDateTime> {

    @Override
    public OffsetDateTime parse(String dateString) {
        try {
            // The text must include an offset; without one, or on any other exception, the
            // exception is logged and null is returned instead of thrown.
            return DateTimeFormatter.ISO_OFFSET_DATE_TIME.withLocale(Locale.getDefault()).parse(dateString, OffsetDateTime.FROM);
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.withLocale(Locale.getDefault());
    }
}
