package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.ab.b;
import pe.ya.d;

/**
 * Parses and formats with the same default-locale formatter, so written values read back through
 * this class.
 */
public class DateTimeSerializerDeserializer$InstantTimeSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<d> {

    @Override
    public d parse(String dateString) {
        return (d) b.f.f(Locale.getDefault()).c(dateString, d.b_3);
    }

    @Override
    public b getFormatter() {
        return b.f.f(Locale.getDefault());
    }
}
