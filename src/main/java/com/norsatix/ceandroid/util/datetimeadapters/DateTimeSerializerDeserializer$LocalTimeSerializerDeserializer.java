package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.ab.b;
import pe.ya.g;

/**
 * Parses and formats with the same default-locale formatter, so written values read back through
 * this class.
 */
public class DateTimeSerializerDeserializer$LocalTimeSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<g> {

    @Override
    public g parse(String dateString) {
        return (g) b.b_3.f(Locale.getDefault()).c(dateString, g.d);
    }

    @Override
    public b getFormatter() {
        return b.b_3.f(Locale.getDefault());
    }
}
