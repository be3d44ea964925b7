package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.ab.b;
import pe.ya.f;

/**
 * Parses and formats with the same default-locale formatter, so written values read back through
 * this class.
 */
public class DateTimeSerializerDeserializer$LocalDateTimeSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<f> {

    @Override
    public f parse(String dateString) {
        return (f) b.c_3.f(Locale.getDefault()).c(dateString, f.c);
    }

    @Override
    public b getFormatter() {
        return b.c_3.f(Locale.getDefault());
    }
}
