package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.alvanex.AppLog;
import pe.ab.b;
import pe.ya.j;

public class IsoOffsetDateTimeTypeAdapter extends AbstractDateTimeTypeAdapter<j> {

    /**
     * Any failure is logged and yields null, so one malformed value does not fail the whole read.
     */
    @Override
    public j parse(String dateString) {
        try {
            return b.d.f(Locale.getDefault()).c(dateString, j.a_4);
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public b getFormatter() {
        return b.d.f(Locale.getDefault());
    }
}
