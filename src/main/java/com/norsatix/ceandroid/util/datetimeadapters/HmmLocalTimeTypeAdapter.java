package com.norsatix.ceandroid.util.datetimeadapters;

import pe.alvanex.AppLog;
import pe.calnovan.DateTimes;
import pe.ab.b;
import pe.ya.g;

/**
 * Reading and writing both use DateTimes.hmmFormatter, so the accepted and written formats stay
 * the same.
 */
public class HmmLocalTimeTypeAdapter extends AbstractDateTimeTypeAdapter<g> {

    /**
     * Any failure is logged and yields null, so one bad value does not stop the read.
     */
    @Override
    public g parse(String dateString) {
        try {
            return DateTimes.hmmFormatter.c(dateString, g.d);
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public b getFormatter() {
        return DateTimes.hmmFormatter;
    }
}
