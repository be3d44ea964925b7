/*
 * Gson type adapter for LocalTime values. Its base class reads a JSON string and passes it to
 * parse, and writes values through the same DateTimes.hmmFormatter formatter used for parsing.
 */
package com.norsatix.ceandroid.util.datetimeadapters;

import pe.alvanex.AppLog;
import pe.calnovan.DateTimes;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalTime;

public class HmmLocalTimeTypeAdapter extends AbstractDateTimeTypeAdapter<LocalTime> {

    @Override
    public LocalTime parse(String dateString) {
        try {
            // Any exception, not only a parse error, is logged and becomes null, so a bad value
            // reads as absent and the surrounding JSON still parses.
            return DateTimes.hmmFormatter.formatter().parse(dateString, LocalTime.FROM);
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public DateTimeFormatter getFormatter() {
        return DateTimes.hmmFormatter.formatter();
    }
}
