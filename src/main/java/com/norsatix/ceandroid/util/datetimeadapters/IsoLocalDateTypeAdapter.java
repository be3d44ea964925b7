/*
 * Gson type adapter for LocalDate values in the ISO local date format with the default locale. The
 * base class routes reading through parse and writing through getFormatter.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.alvanex.AppLog;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDate;

public class IsoLocalDateTypeAdapter extends AbstractDateTimeTypeAdapter<LocalDate> {

    @Override
    public LocalDate parse(String dateString) {
        try {
            // A malformed date, or any other exception raised here, is logged and turned into
            // null, so the caller receives a null field rather than an exception.
            return DateTimeFormatter.ISO_LOCAL_DATE.withLocale(Locale.getDefault()).parse(dateString, LocalDate.FROM);
        } catch (Exception ex) {
            AppLog.error(null, ex.getMessage(), ex);
        }
        return null;
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimeFormatter.ISO_LOCAL_DATE.withLocale(Locale.getDefault());
    }
}
