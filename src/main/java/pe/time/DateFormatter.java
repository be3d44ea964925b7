package pe.time;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.io.IOException;
import java.io.Serializable;

import pe.format.DateFormatStyle;

/**
 * A date and time in a time zone: an instant together with the zone it is shown in. dateTime
 * and date both hold its wall-clock date-time in that zone (callers use either name). Read from
 * and written to JSON as an ISO-8601 string with offset.
 */
@JsonAdapter(DateFormatter.Adapter.class)
public final class DateFormatter implements Comparable<DateFormatter>, Serializable {
    private static final long serialVersionUID = 1L;

    public final ZonedDateTime value;
    public final DatePattern zone;
    public final LocalDate dateTime;
    public final LocalDate date;

    DateFormatter(ZonedDateTime value) {
        this.value = value;
        this.zone = new DatePattern(value.getZone());
        this.dateTime = new LocalDate(value.toLocalDateTime());
        this.date = dateTime;
    }

    /** The wall-clock date-time in the zone. */
    public static DateFormatter of(LocalDate local, DatePattern zone) {
        return new DateFormatter(ZonedDateTime.of(local.value, zone.id));
    }

    public static DateFormatter of(org.threeten.bp.LocalDate date, LocalTime time, DatePattern zone) {
        return new DateFormatter(ZonedDateTime.of(date, time, zone.id));
    }

    /** The instant as seen in the zone. */
    public static DateFormatter of(DateTime instant, DatePattern zone) {
        return new DateFormatter(ZonedDateTime.ofInstant(instant.toInstant(), zone.id));
    }

    public static DateFormatter ofInstant(DateTime instant, DatePattern zone) {
        return of(instant, zone);
    }

    public static DateFormatter fromInstant(DateTime instant, DatePattern zone) {
        return of(instant, zone);
    }

    public static DateFormatter atZone(DateTime instant, DatePattern zone) {
        return of(instant, zone);
    }

    /** The zoned date-time as it stands (null stays null). */
    public static DateFormatter of(ZonedDateTime value) {
        return value == null ? null : new DateFormatter(value);
    }

    /** Now, in the zone. */
    public static DateFormatter of(DatePattern zone) {
        return new DateFormatter(ZonedDateTime.now(zone.id));
    }

    /** The same instant shown in another zone. */
    public DateFormatter withZone(DatePattern zone) {
        return new DateFormatter(value.withZoneSameInstant(zone.id));
    }

    public DateTime toDateTime() {
        return DateTime.of(value.toInstant());
    }

    public DateFormatter addHours(long hours) {
        return new DateFormatter(value.plusHours(hours));
    }

    public String format(DateFormatStyle style) {
        return style.formatter().format(value);
    }

    public boolean isBefore(DateFormatter other) {
        return value.isBefore(other.value);
    }

    public boolean isAfter(DateFormatter other) {
        return value.isAfter(other.value);
    }

    @Override
    public int compareTo(DateFormatter other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateFormatter && value.equals(((DateFormatter) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }

    /** JSON form: ISO-8601 date-time with offset (and zone, if any), null as null. */
    public static final class Adapter extends TypeAdapter<DateFormatter> {
        @Override
        public void write(JsonWriter out, DateFormatter v) throws IOException {
            if (v == null) out.nullValue(); else out.value(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(v.value));
        }

        @Override
        public DateFormatter read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return new DateFormatter(ZonedDateTime.parse(in.nextString(), DateTimeFormatter.ISO_DATE_TIME));
        }
    }
}
