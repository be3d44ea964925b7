package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.alvanex.AppLog;
import pe.ab.b;
import pe.ya.g;

public class IsoLocalTimeTypeAdapter extends AbstractDateTimeTypeAdapter<g> {

    /**
     * Any failure is logged and yields null, so one malformed value does not fail the whole read.
     */
    @Override
    public g parse(String dateString) {
        try {
            return b.b_3.f(Locale.getDefault()).c(dateString, g.d);
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public b getFormatter() {
        return b.b_3.f(Locale.getDefault());
    }
}
