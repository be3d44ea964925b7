package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.alvanex.AppLog;
import pe.ab.b;
import pe.ya.d;

public class IsoInstantTypeAdapter extends AbstractDateTimeTypeAdapter<d> {

    /**
     * Any failure is logged and yields null, so one malformed value does not fail the whole read.
     */
    @Override
    public d parse(String dateString) {
        try {
            return b.f.f(Locale.getDefault()).c(dateString, d.b_3);
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public b getFormatter() {
        return b.f.f(Locale.getDefault());
    }
}
