package pe.synevia;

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

/**
 * The type is kept as its raw id string and parsed by getType() on every call, so an unrecognised
 * id reads as UNDEFINED instead of failing deserialization.
 */
public class TaskSchedule implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("scheduledStartDate")
    private pe.ya.d scheduledStartDate;

    @Expose
    @SerializedName("scheduledEndDate")
    private pe.ya.d scheduledEndDate;

    @Expose
    @SerializedName("scheduledDate")
    private pe.ya.d scheduledDate;

    @Expose
    @SerializedName("shiftId")
    private Integer shiftId;

    /**
     * A SCHEDULED task with no stored date is treated as due at the current time. Every other type
     * gets null.
     */
    public pe.ya.s getScheduledDate() {
        if (scheduledDate == null) {
            if (getType() == ScheduleType.SCHEDULED) {
                return DateTimes.now();
            }
            return null;
        }

        return pe.ya.s.a0(scheduledDate, DateTimes.zone);
    }

    /**
     * A missing end date falls back to the current time only for QSHIFT, TIME_RANGE and DURATION.
     * Other types get null.
     */
    public pe.ya.s getScheduledEndDate() {
        if (scheduledEndDate == null) {
            if (getType() == ScheduleType.QSHIFT ||
                    getType() == ScheduleType.TIME_RANGE ||
                    getType() == ScheduleType.DURATION) {
                return DateTimes.now();
            }
            return null;
        }

        return pe.ya.s.a0(scheduledEndDate, DateTimes.zone);
    }

    /**
     * Same fallback as the end date, for the same three types.
     */
    public pe.ya.s getScheduledStartDate() {
        if (scheduledStartDate == null) {
            if (getType() == ScheduleType.QSHIFT ||
                    getType() == ScheduleType.TIME_RANGE ||
                    getType() == ScheduleType.DURATION) {
                return DateTimes.now();
            }
            return null;
        }

        return pe.ya.s.a0(scheduledStartDate, DateTimes.zone);
    }

    // Compares the task's start and end times of day with the current assignment's shift
    public boolean matchesDefaultQShift() {
        if (getType() != ScheduleType.QSHIFT) {
            return false;
        }

        // Requires a non-null session state and assignment, or this throws NullPointerException.
        // Absent task dates compare as the current time.
        StaffAssignment assignment = ResidentManager.instance.state.assignment;

        pe.ya.g defaultStart = assignment.getShiftStart();
        pe.ya.g defaultEnd = assignment.getShiftEnd();

        return defaultStart.equals(getScheduledStartDate().b.e_3) && defaultEnd.equals(getScheduledEndDate().b.e_3);
    }

    public String getDescription2() {
        return description;
    }

    /**
     * SCHEDULED tasks have a single date, so start and end are both that date. ONE_TIME, PRN,
     * UNSCHEDULED and UNDEFINED give null.
     */
    public pe.ya.s getEndDate() {
        if (getType() == ScheduleType.SCHEDULED) {
            return getScheduledDate();
        } else if (getType() == ScheduleType.DURATION ||
                getType() == ScheduleType.TIME_RANGE ||
                getType() == ScheduleType.QSHIFT) {
            return getScheduledEndDate();
        }
        return null;
    }

    public pe.ya.s getStartDate() {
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

    public boolean isScheduledOrTimeRange() {
        return getType() == ScheduleType.SCHEDULED ||
                getType() == ScheduleType.TIME_RANGE;
    }

    /**
     * Reads the raw field because getScheduledDate() never returns null for SCHEDULED.
     */
    public boolean isScheduledWithoutDate() {
        return getType() == ScheduleType.SCHEDULED &&
                scheduledDate == null;
    }

    public boolean isDated() {
        return getType() == ScheduleType.SCHEDULED ||
                getType() == ScheduleType.ONE_TIME ||
                getType() == ScheduleType.TIME_RANGE;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The date must not be null. The same applies to the other two date setters.
     */
    public void setScheduledDate(pe.ya.s date) {
        scheduledDate = date.B();
    }

    public void setScheduledEndDate(pe.ya.s date) {
        scheduledEndDate = date.B();
    }

    public void setScheduledStartDate(pe.ya.s date) {
        scheduledStartDate = date.B();
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    /**
     * Stores the id string, and getType() maps it back through ScheduleType.of.
     */
    public void setType(ScheduleType type) {
        this.type = type.getId();
    }

    public interface ScheduleOrder {

        /**
         * Built once when the interface is initialized and shared by all callers. ByKeyComparator
         * is applied before ByValueComparator.
         */
        Comparator<TaskSchedule> ORDER = createOrder();

        static Comparator<TaskSchedule> createOrder() {
            DecimalFormat currencyFormat = AppUtils.currencyFormat;

            return new CompositeComparator<>(ByKeyComparator.INSTANCE, ByValueComparator.INSTANCE);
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
         * DURATION, UNSCHEDULED and UNDEFINED are not in this set.
         */
        public static final EnumSet<ScheduleType> allScheduled = EnumSet.of(SCHEDULED, TIME_RANGE, ONE_TIME, QSHIFT, PRN);

        // Lookup of schedule types by their id
        private static Map<String, ScheduleType> map = pe.k3.o.j(values())
                .a(pe.k3.j.d(scheduleType -> ((ScheduleType) scheduleType).id));

        private String id;
        private int displayNameResource;
        private String description;

        /**
         * id must equal the JSON "type" value, because getType() looks types up by it.
         */
        ScheduleType(String id, int displayNameResource, String description) {
            this.id = id;
            this.displayNameResource = displayNameResource;
            this.description = description;
        }

        /**
         * Unrecognised ids give UNDEFINED rather than null.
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
}
