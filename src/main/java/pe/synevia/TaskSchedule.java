/*
 * Stores a task's schedule as a type id string and up to three instants, and turns them into zoned
 * dates in the app's default zone. getStartDate and getEndDate choose the stored fields by
 * schedule type, filling some gaps with the current time, and getKey and getValue turn those dates
 * into epoch milliseconds for the default ordering. The nested ScheduleType enum parses the stored
 * id on every call, so an unrecognized or missing id behaves as UNDEFINED throughout.
 */
package pe.synevia;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.Instant;
import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Map;

import pe.fenlaren.StaffAssignment;
import pe.calnovan.AppUtils;
import pe.calnovan.CompositeComparator;
import pe.calnovan.DateTimes;
import pe.torvoza.ResidentManager;

public class TaskSchedule implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("scheduledStartDate")
    private Instant scheduledStartDate;

    @Expose
    @SerializedName("scheduledEndDate")
    private Instant scheduledEndDate;

    @Expose
    @SerializedName("scheduledDate")
    private Instant scheduledDate;

    @Expose
    @SerializedName("shiftId")
    private Integer shiftId;

    public ZonedDateTime getScheduledDate() {
        // A SCHEDULED type with no date uses the moment of the call; other types without a date
        // give null.
        if (scheduledDate == null) {
            if (getType() == ScheduleType.SCHEDULED) {
                return DateTimes.now().value;
            }
            return null;
        }

        // Instants are read back in DateTimes.defaultZone, not in whatever zone the setter was
        // given.
        return ZonedDateTime.ofInstant(scheduledDate, DateTimes.defaultZone.id);
    }

    public ZonedDateTime getScheduledEndDate() {
        if (scheduledEndDate == null) {
            // Only the ranged types fall back to the current time when no end is stored;
            // SCHEDULED, ONE_TIME, PRN and the rest get null.
            if (getType() == ScheduleType.QSHIFT ||
                    getType() == ScheduleType.TIME_RANGE ||
                    getType() == ScheduleType.DURATION) {
                return DateTimes.now().value;
            }
            return null;
        }

        return ZonedDateTime.ofInstant(scheduledEndDate, DateTimes.defaultZone.id);
    }

    public ZonedDateTime getScheduledStartDate() {
        if (scheduledStartDate == null) {
            // Follows the same fallback rules as the end date.
            if (getType() == ScheduleType.QSHIFT ||
                    getType() == ScheduleType.TIME_RANGE ||
                    getType() == ScheduleType.DURATION) {
                return DateTimes.now().value;
            }
            return null;
        }

        return ZonedDateTime.ofInstant(scheduledStartDate, DateTimes.defaultZone.id);
    }

    // Compares the task's start and end times of day with the current assignment's shift
    public boolean matchesDefaultQShift() {
        if (getType() != ScheduleType.QSHIFT) {
            return false;
        }

        // Reads the shift from the shared filter state, which must hold an assignment whenever a
        // QSHIFT schedule is checked.
        StaffAssignment assignment = ResidentManager.INSTANCE.filterState.assignment;

        LocalTime defaultStart = assignment.getShiftStart();
        LocalTime defaultEnd = assignment.getShiftEnd();

        // Times are compared exactly, down to the nanosecond, after conversion to the default
        // zone; a missing start or end stands in as the current time.
        return defaultStart.equals(getScheduledStartDate().toLocalTime()) && defaultEnd.equals(getScheduledEndDate().toLocalTime());
    }

    public String getDescription2() {
        return description;
    }

    public ZonedDateTime getEndDate() {
        // A SCHEDULED task has one date that serves as both start and end, so its span has zero
        // length.
        if (getType() == ScheduleType.SCHEDULED) {
            return getScheduledDate();
        } else if (getType() == ScheduleType.DURATION ||
                getType() == ScheduleType.TIME_RANGE ||
                getType() == ScheduleType.QSHIFT) {
            return getScheduledEndDate();
        }
        // ONE_TIME, PRN, UNSCHEDULED and UNDEFINED have no end date, even though ONE_TIME counts
        // as dated.
        return null;
    }

    public ZonedDateTime getStartDate() {
        if (getType() == ScheduleType.SCHEDULED) {
            return getScheduledDate();
        } else if (getType() == ScheduleType.DURATION ||
                getType() == ScheduleType.TIME_RANGE ||
                getType() == ScheduleType.QSHIFT) {
            return getScheduledStartDate();
        }
        return null;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public ScheduleType getType() {
        return ScheduleType.of(type);
    }

    /** The sort key of a schedule: its start in epoch milliseconds, 0 when it has none. */
    public Long getKey() {
        ZonedDateTime start = getStartDate();
        return start == null ? 0L : start.toInstant().toEpochMilli();
    }

    /** The sort value of a schedule: its end in epoch milliseconds, 0 when it has none. */
    public Long getValue() {
        ZonedDateTime end = getEndDate();
        return end == null ? 0L : end.toInstant().toEpochMilli();
    }

    /** The shift entry this schedule falls in, or null when it names no shift. */
    public pe.schedule.ScheduleEntry getCurrentEntry() {
        return shiftId == null ? null : new pe.schedule.ScheduleEntry(shiftId);
    }

    public boolean isScheduledOrTimeRange() {
        return getType() == ScheduleType.SCHEDULED ||
                getType() == ScheduleType.TIME_RANGE;
    }

    public boolean isScheduledWithoutDate() {
        // True for a SCHEDULED type whose date field is unset, even though getScheduledDate still
        // answers with the current time.
        return getType() == ScheduleType.SCHEDULED &&
                scheduledDate == null;
    }

    public boolean isDated() {
        return getType() == ScheduleType.SCHEDULED ||
                getType() == ScheduleType.ONE_TIME ||
                getType() == ScheduleType.TIME_RANGE;
    }

    /** A dated type with its time known (a SCHEDULED one needs its date). */
    public boolean hasTime() {
        // ONE_TIME and TIME_RANGE always pass; SCHEDULED passes only with a stored date.
        return isDated() && !isScheduledWithoutDate();
    }

    public ScheduleType getScheduleType() {
        return getType();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScheduledDate(ZonedDateTime date) {
        // Only the instant is kept and the zone is dropped; a null date throws
        // NullPointerException.
        scheduledDate = date.toInstant();
    }

    public void setScheduledEndDate(ZonedDateTime date) {
        scheduledEndDate = date.toInstant();
    }

    public void setScheduledStartDate(ZonedDateTime date) {
        scheduledStartDate = date.toInstant();
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    public void setType(ScheduleType type) {
        // Stores the enum's id string, which getType parses back into the same constant.
        this.type = type.getId();
    }

    public interface ScheduleOrder {

        Comparator<TaskSchedule> DEFAULT = createOrder();

        static Comparator<TaskSchedule> createOrder() {
            DecimalFormat currencyFormat = AppUtils.currencyFormat;

            // Combines ByKeyComparator and ByValueComparator, in that order, through
            // CompositeComparator.
            return new CompositeComparator<>(new Comparator[]{ByKeyComparator.INSTANCE, ByValueComparator.INSTANCE});
        }
    }

    public enum ScheduleType {
        SCHEDULED("SCHEDULED", R.string.schedule_type_scheduled, "Scheduled"),
        TIME_RANGE("TIME_RANGE", R.string.schedule_type_time_range, "Time Range"),
        ONE_TIME("ONE_TIME", R.string.schedule_type_one_time, "One Time"),
        QSHIFT("QSHIFT", R.string.schedule_type_qshift, "QShift"),
        PRN("PRN", R.string.schedule_type_prn, "PRN"),
        DURATION("DURATION", R.string.schedule_type_duration, "Duration"),
        UNSCHEDULED("UNSCHEDULED", R.string.schedule_type_unscheduled, "Unscheduled"),
        UNDEFINED("UNDEFINED", R.string.schedule_type_unknown, "Unknown");

        /**
         * Leaves out DURATION, UNSCHEDULED and UNDEFINED.
         */
        public static final EnumSet<ScheduleType> allScheduled = EnumSet.of(SCHEDULED, TIME_RANGE, ONE_TIME, QSHIFT, PRN);

        // Lookup of schedule types by their id
        private static Map<String, ScheduleType> map = Stream.of(values())
                .collect(Collectors.toMap(scheduleType -> ((ScheduleType) scheduleType).id));

        private String id;
        /**
         * Android string resource id for the type's display name.
         */
        private int displayNameResource;
        private String description;

        ScheduleType(String id, int displayNameResource, String description) {
            this.id = id;
            this.displayNameResource = displayNameResource;
            this.description = description;
        }

        /**
         * Any string that is not one of the ids, such as a lowercase "qshift", gives UNDEFINED.
         */
        public static ScheduleType of(String str) {
            if (map.containsKey(str)) {
                return map.get(str);
            } else {
                return UNDEFINED;
            }
        }

        public String getDescription() {
            return description;
        }

        public int getDisplayNameResource() {
            return displayNameResource;
        }

        public String getId() {
            return id;
        }
    }

    /** Repeats (as needed or each shift) rather than falling due at set times. */
    public boolean isRecurring() {
        return getType() == ScheduleType.PRN || getType() == ScheduleType.QSHIFT;
    }
}
