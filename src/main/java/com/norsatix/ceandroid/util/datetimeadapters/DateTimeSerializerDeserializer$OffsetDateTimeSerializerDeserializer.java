package com.norsatix.ceandroid.util.datetimeadapters;

import java.util.Locale;

import pe.ab.b;
import pe.ya.j;

/**
 * Parses and formats with the same default-locale formatter, so written values read back through
 * this class.
 */
public class DateTimeSerializerDeserializer$OffsetDateTimeSerializerDeserializer extends AbstractDateTimeSerializerDeserializer<j> {

    @Override
    public j parse(String dateString) {
        return (j) b.d.f(Locale.getDefault()).c(dateString, j.a_4);
    }

    @Override
    public b getFormatter() {
        return b.d.f(Locale.getDefault());
    }

}
