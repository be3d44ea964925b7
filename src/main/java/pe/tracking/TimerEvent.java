package pe.tracking;

/**
 * Start (stop false) or stop of a named agent timer.
 */
public final class TimerEvent {
    public final String name;
    public final boolean stop;
    public final EventTime time;

    public TimerEvent(String name, boolean stop, EventTime time) {
        this.name = name;
        this.stop = stop;
        this.time = time;
    }

    @Override
    public String toString() {
        return "TimerEvent{" + name + (stop ? " stop " : " start ") + time + "}";
    }
}
