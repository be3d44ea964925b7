/*
 * Gson type adapter for LocalDateTime values in the ISO local date-time format with the default
 * locale. The base class reads a string into parse and writes through the same format.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.alvanex.AppLog;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDateTime;

public class IsoLocalDateTimeTypeAdapter extends AbstractDateTimeTypeAdapter<LocalDateTime> {

    @Override
    public LocalDateTime parse(String dateString) {
        try {
            // Text missing the date or the time part fails here. Every exception is logged and
            // becomes null instead of stopping the read of the enclosing JSON.
            return DateTimeFormatter.ISO_LOCAL_DATE_TIME.withLocale(Locale.getDefault()).parse(dateString, LocalDateTime.FROM);
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.withLocale(Locale.getDefault());
    }
}
