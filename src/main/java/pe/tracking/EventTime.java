package pe.tracking;

import android.os.SystemClock;

/**
 * The moment an agent event happened, as wall-clock and uptime milliseconds.
 */
public final class EventTime {
    public final long wallClockMillis = System.currentTimeMillis();
    public final long uptimeMillis = SystemClock.uptimeMillis();

    @Override
    public String toString() {
        return String.valueOf(wallClockMillis);
    }
}
