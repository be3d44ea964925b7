package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.alvanex.AppLog;
import pe.ab.b;
import pe.ya.f;

public class IsoLocalDateTimeTypeAdapter extends AbstractDateTimeTypeAdapter<f> {

    /**
     * Any failure is logged and yields null, so one malformed value does not fail the whole read.
     */
    @Override
    public f parse(String dateString) {
        try {
            return b.c_3.f(Locale.getDefault()).c(dateString, f.c);
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public b getFormatter() {
        return b.c_3.f(Locale.getDefault());
    }
}
