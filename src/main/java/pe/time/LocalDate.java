package pe.time;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneOffset;

import java.io.Serializable;

import pe.format.DateFormatStyle;

/** A date and time of day without a zone, as on a wall clock. */
public final class LocalDate implements Comparable<LocalDate>, Serializable {
    private static final long serialVersionUID = 1L;

    /** 1970-01-01T00:00. */
    public static final LocalDate EPOCH = new LocalDate(LocalDateTime.of(1970, 1, 1, 0, 0));

    public final LocalDateTime value;
    /** The calendar day of this date-time. */
    public final org.threeten.bp.LocalDate epochDay;

    LocalDate(LocalDateTime value) {
        this.value = value;
        this.epochDay = value.toLocalDate();
    }

    /** The wall-clock time at seconds and nanos since the epoch, seen at the given offset. */
    public static LocalDate fromEpoch(long epochSecond, int nanos, ZoneOffset offset) {
        return new LocalDate(LocalDateTime.ofEpochSecond(epochSecond, nanos, offset));
    }

    public static LocalDate of(org.threeten.bp.LocalDate date, LocalTime time) {
        return new LocalDate(LocalDateTime.of(date, time));
    }

    public String format(DateFormatStyle style) {
        return style.formatter().format(value);
    }

    public boolean isBefore(LocalDate other) {
        return value.isBefore(other.value);
    }

    public boolean isEqual(LocalDate other) {
        return compareTo(other) == 0;
    }

    public boolean isAfter(LocalDate other) {
        return value.isAfter(other.value);
    }

    @Override
    public int compareTo(LocalDate other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalDate && value.equals(((LocalDate) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
