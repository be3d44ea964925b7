package pe.time;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalUnit;

import java.io.IOException;
import java.io.Serializable;

/**
 * An instant on the time line. The callers name its two parts millis and offsetMinutes, and use
 * them as whole seconds since 1970-01-01T00:00Z and the nanosecond within that second
 * (DateTimes.formatRelative counts seconds from the difference of two millis). Serializable,
 * since models holding it are written with Java serialization; read from and written to JSON as
 * an ISO-8601 string.
 */
@JsonAdapter(DateTime.Adapter.class)
public final class DateTime implements Comparable<DateTime>, Serializable {
    private static final long serialVersionUID = 1L;

    /** Whole seconds since the epoch. */
    public final long millis;
    /** Nanosecond within the second, 0 to 999,999,999. */
    public final int offsetMinutes;

    private DateTime(long seconds, int nanos) {
        this.millis = seconds;
        this.offsetMinutes = nanos;
    }

    static DateTime of(Instant instant) {
        return new DateTime(instant.getEpochSecond(), instant.getNano());
    }

    public static DateTime now() {
        return of(Instant.now());
    }

    public static DateTime ofEpochMilli(long epochMilli) {
        return of(Instant.ofEpochMilli(epochMilli));
    }

    /** The instant of a zoned date-time. */
    public static DateTime from(DateFormatter zoned) {
        return zoned.toDateTime();
    }

    /** Parses an ISO-8601 date-time with an offset or zone; without either it is taken as UTC. */
    public static DateTime parse(String text) {
        TemporalAccessor parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(text, ZonedDateTime.FROM, LocalDateTime.FROM);
        if (parsed instanceof ZonedDateTime) {
            return of(((ZonedDateTime) parsed).toInstant());
        }
        return of(((LocalDateTime) parsed).toInstant(ZoneOffset.UTC));
    }

    public Instant toInstant() {
        return Instant.ofEpochSecond(millis, offsetMinutes);
    }

    public long toEpochMilli() {
        return toInstant().toEpochMilli();
    }

    public DateTime plus(long amount, TemporalUnit unit) {
        return of(toInstant().plus(amount, unit));
    }

    public boolean isAfter(DateTime other) {
        return compareTo(other) > 0;
    }

    public boolean isBefore(DateTime other) {
        return compareTo(other) < 0;
    }

    @Override
    public int compareTo(DateTime other) {
        int c = Long.compare(millis, other.millis);
        return c != 0 ? c : offsetMinutes - other.offsetMinutes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateTime && compareTo((DateTime) o) == 0;
    }

    @Override
    public int hashCode() {
        return (int) (millis ^ (millis >>> 32)) + 51 * offsetMinutes;
    }

    @Override
    public String toString() {
        return toInstant().toString();
    }

    /** JSON form: the ISO-8601 instant string, null as null. */
    public static final class Adapter extends TypeAdapter<DateTime> {
        @Override
        public void write(JsonWriter out, DateTime value) throws IOException {
            if (value == null) out.nullValue(); else out.value(value.toString());
        }

        @Override
        public DateTime read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return parse(in.nextString());
        }
    }
}
