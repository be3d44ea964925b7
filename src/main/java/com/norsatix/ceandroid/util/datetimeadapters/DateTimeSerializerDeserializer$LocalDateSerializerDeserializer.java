package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.ab.b;
import pe.ya.e;

/**
 * Parses and formats with the same default-locale formatter, so written values read back through
 * this class.
 */
public class DateTimeSerializerDeserializer$LocalDateSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<e> {

    @Override
    public e parse(String dateString) {
        return (e) b.a_4.f(Locale.getDefault()).c(dateString, e.c);
    }

    @Override
    public b getFormatter() {
        return b.a_4.f(Locale.getDefault());
    }
}
