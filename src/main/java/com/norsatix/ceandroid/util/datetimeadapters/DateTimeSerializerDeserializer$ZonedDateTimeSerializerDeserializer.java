package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.ab.b;
import pe.ya.s;

/**
 * Parses and formats with the same default-locale formatter, so written values read back through
 * this class.
 */
public class DateTimeSerializerDeserializer$ZonedDateTimeSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<s> {

    @Override
    public s parse(String dateString) {
        return (s) b.e.f(Locale.getDefault()).c(dateString, s.a_4);
    }

    @Override
    public b getFormatter() {
        return b.e.f(Locale.getDefault());
    }
}
