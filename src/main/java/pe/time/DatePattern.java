package pe.time;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;

import java.io.Serializable;

/** A time zone, by its region id ("America/Chicago") or offset ("UTC", "-05:00"). */
public final class DatePattern implements Serializable {
    private static final long serialVersionUID = 1L;

    public final ZoneId id;

    DatePattern(ZoneId id) {
        this.id = id;
    }

    /** The zone of the id; null when the id is null or names no zone. */
    public static DatePattern of(String id) {
        if (id == null) {
            return null;
        }
        try {
            return new DatePattern(ZoneId.of(id));
        } catch (DateTimeException e) {
            return null;
        }
    }

    public static DatePattern systemDefault() {
        return new DatePattern(ZoneId.systemDefault());
    }

    public Rules getRules() {
        return new Rules();
    }

    public String getId() {
        return id.getId();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatePattern && id.equals(((DatePattern) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id.toString();
    }

    /** The zone's offsets from UTC. */
    public final class Rules {
        public ZoneOffset getOffset(DateTime instant) {
            return id.getRules().getOffset(instant.toInstant());
        }
    }
}
