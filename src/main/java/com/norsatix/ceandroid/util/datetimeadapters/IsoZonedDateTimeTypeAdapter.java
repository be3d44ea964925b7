package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.alvanex.AppLog;
import pe.ab.b;
import pe.ya.s;

public class IsoZonedDateTimeTypeAdapter extends AbstractDateTimeTypeAdapter<s> {

    /**
     * Any failure is logged and yields null, so one malformed value does not fail the whole read.
     */
    @Override
    public s parse(String dateString) {
        try {
            return b.e.f(Locale.getDefault()).c(dateString, s.a_4);
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public b getFormatter() {
        return b.e.f(Locale.getDefault());
    }
}
