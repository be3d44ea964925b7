package pe.schedule;

import java.io.Serializable;

/** The shift a task's schedule falls in; its key (the shift id) tells repeats of one order apart. */
public class ScheduleEntry implements Serializable {
    private final Integer key;

    public ScheduleEntry(Integer key) {
        this.key = key;
    }

    public Integer getKey() {
        return key;
    }
}
