package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.alvanex.AppLog;
import pe.ab.b;
import pe.ya.e;

public class IsoLocalDateTypeAdapter extends AbstractDateTimeTypeAdapter<e> {

    /**
     * Any failure is logged and yields null, so one malformed value does not fail the whole read.
     */
    @Override
    public e parse(String dateString) {
        try {
            return b.a_4.f(Locale.getDefault()).c(dateString, e.c);
        } catch (Exception ex) {
            AppLog.error(null, ex.getMessage(), ex);
        }
        return null;
    }

    @Override
    public b getFormatter() {
        return b.a_4.f(Locale.getDefault());
    }
}
