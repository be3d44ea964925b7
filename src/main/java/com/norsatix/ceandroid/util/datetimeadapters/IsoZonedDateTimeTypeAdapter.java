/*
 * Gson type adapter for ZonedDateTime values in the ISO zoned date-time format with the default
 * locale. The base class reads strings through parse and writes them with the same formatter.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.alvanex.AppLog;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.ZonedDateTime;

public class IsoZonedDateTimeTypeAdapter extends AbstractDateTimeTypeAdapter<ZonedDateTime> {

    @Override
    public ZonedDateTime parse(String dateString) {
        try {
            // The format needs an offset and may take a bracketed zone ID. Any failure is logged
            // and becomes null rather than propagating to the Gson reader.
            return DateTimeFormatter.ISO_ZONED_DATE_TIME.withLocale(Locale.getDefault()).parse(dateString, ZonedDateTime.FROM);
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimeFormatter.ISO_ZONED_DATE_TIME.withLocale(Locale.getDefault());
    }
}
