/*
 * Represents a service task received as JSON and works out where it stands. getStatus reads the
 * shared filter state held by ResidentManager, takes the care plan settings from its visit, and
 * hands both to computeStatus, which compares the current time with the task's schedule. The
 * questionnaire decides whether a second signature is needed, and matches decides whether two
 * tasks belong in the same group. Boolean fields that are missing read as false through their
 * getters.
 */
package pe.synevia;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.LocalDateTime;
import pe.stream.Optional;
import com.annimon.stream.Stream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.dorberel.CarePlanSettings;
import pe.dorberel.Facility;
import pe.calnovan.AppUtils;
import pe.calnovan.DateTimes;
import pe.torvoza.ResidentManager;
import pe.valsarex.AssignmentState;
import filters.tasks.InstructionInfo;
import filters.tasks.TaskCategory;
import filters.tasks.TaskGroup;

public class ServiceTask extends InstructionInfo implements Serializable {

    @Expose
    @SerializedName("serviceTaskId")
    private String serviceTaskId;

    @Expose
    @SerializedName("taskIcon")
    private String taskIcon;

    @Expose
    @SerializedName("patientId")
    private Integer patientId;

    @Expose
    @SerializedName("systemIconName")
    private String systemIconName;

    @Expose
    @SerializedName("documented")
    private Boolean documented;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("hasInstructions")
    private Boolean hasInstructions;

    @Expose
    @SerializedName("schedule")
    private TaskSchedule schedule;

    @Expose
    @SerializedName("instructions")
    private String instructions;

    @Expose
    @SerializedName("requiresTimeTracking")
    private Boolean requiresTimeTracking;

    @Expose
    @SerializedName("plannedTime")
    private Integer plannedTime;

    @Expose
    @SerializedName("questionnaire")
    private Questionnaire questionnaire;

    @Expose
    @SerializedName("serviceRequestId")
    private Integer serviceRequestId;

    /**
     * True only for question templates of the SECOND_SIGNATURE type; used as the predicate when
     * scanning a questionnaire.
     */
    public static boolean isSecondSignature(QuestionTemplate it) {
        return it.getQuestionType() == QuestionType.SECOND_SIGNATURE;
    }

    @Override
    public TaskStatus getStatus() {
        // Starts as null, so a missing state, visit or settings object reaches computeStatus as
        // null and yields UNKNOWN.
        CarePlanSettings carePlanSettings = null;
        AssignmentState state = ResidentManager.INSTANCE.filterState;
        if (state != null) {
            Facility facility = state.visit;
            if (facility != null) {
                carePlanSettings = facility.getServiceConfiguration();
            }
        }

        return computeStatus(carePlanSettings, state);
    }

    /**
     * Returns the TaskStatus of this ServiceTask
     */
    public TaskStatus computeStatus(CarePlanSettings carePlanSettings, AssignmentState state) {
        // Without settings or filter state no window can be computed, so the status is UNKNOWN;
        // otherwise a documented task is reported DOCUMENTED before its schedule is read.
        if (carePlanSettings == null || state == null) {
            return TaskStatus.UNKNOWN;
        }
        if (getDocumented()) return TaskStatus.DOCUMENTED;

        ZonedDateTime now = DateTimes.now().value;

        // Both periods fall back to 0 when the settings leave them unset; with zero periods a
        // SCHEDULED task is DUE_NOW only at its exact due instant.
        long dueNowMillis = AppUtils.unboxOrZero(carePlanSettings.getDueNowPeriod());
        long overdueMillis = AppUtils.unboxOrZero(carePlanSettings.getOverduePeriod());


        if (getSchedule().getType() == TaskSchedule.ScheduleType.SCHEDULED) {
            ZonedDateTime dueDate = getSchedule().getStartDate();

            // The periods are applied with plusMinutes and minusMinutes: with a due time of 10:00,
            // an overdue period of 30 and a due-now period of 15, 10:31 gives OVERDUE, 9:40 gives
            // DUE_LATER, and 9:50 or 10:30 gives DUE_NOW.
            if (now.isAfter(dueDate.plusMinutes(overdueMillis))) {
                return TaskStatus.OVERDUE;
            } else if (now.isBefore(dueDate.minusMinutes(dueNowMillis))) {
                return TaskStatus.DUE_LATER;
            }
            return TaskStatus.DUE_NOW;
        } else if (getSchedule().getType() == TaskSchedule.ScheduleType.DURATION) {
            ZonedDateTime dueDate = getSchedule().getStartDate();

            // A duration task turns overdue against its end date but becomes due against its start
            // date, so the whole span from start minus the due-now period to end plus the overdue
            // period reads DUE_NOW.
            if (now.isAfter(getSchedule().getEndDate().plusMinutes(overdueMillis))) {
                return TaskStatus.OVERDUE;
            } else if (now.isBefore(dueDate.minusMinutes(dueNowMillis))) {
                return TaskStatus.DUE_LATER;
            }
            return TaskStatus.DUE_NOW;
        } else if (getSchedule().getType() == TaskSchedule.ScheduleType.QSHIFT) {
            // QShift tasks are measured against the bounds of the current shift
            LocalDateTime nowDate = now.toLocalDateTime();
            // Here the due-now bound comes from the filter state's range and the overdue bound
            // from its now range, both compared as local date-times without a zone.
            LocalDateTime dueDate = state.getRange();

            if (nowDate.isAfter(state.getNowRange().plusMinutes(overdueMillis))) {
                return TaskStatus.OVERDUE;
            } else if (nowDate.isBefore(dueDate.minusMinutes(dueNowMillis))) {
                return TaskStatus.DUE_LATER;
            }
            return TaskStatus.DUE_NOW;
        } else if (getSchedule().getType() == TaskSchedule.ScheduleType.PRN) {
            // As-needed tasks have no due time, so the periods play no part.
            return TaskStatus.AS_NEEDED;
        } else {
            // TIME_RANGE, ONE_TIME, UNSCHEDULED and UNDEFINED schedules all end here with an
            // exception instead of a status.
            throw new IllegalArgumentException(
                    getSchedule().getType().name() + " schedule is not supported!");
        }
    }

    public boolean hasQuestionnaireItems() {
        // True only when at least one item is a second-signature question, not merely when items
        // exist; it expects a questionnaire with a non-null item list.
        return Stream.of(getQuestionnaire().getItems())
                .anyMatch(ServiceTask::isSecondSignature);
    }

    @Override
    public Boolean hasInstructions() {
        return hasInstructions != null && hasInstructions;
    }

    @Override
    public boolean isRecurring() {
        // Reports false for every service task, whatever its schedule type.
        return false;
    }

    @Override
    public Boolean getDocumented() {
        return documented != null && documented;
    }

    @Override
    public void setPlannedTime(Integer mins) {
        plannedTime = mins;
    }

    @Override
    public void setRequiresTimeTracking(Boolean timeTracking) {
        requiresTimeTracking = timeTracking;

    }

    public String getServiceTaskId() {
        return serviceTaskId;
    }

    public String getSystemIconName() {
        return systemIconName;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public TaskCategory getSystemIconType() {
        // Derives the category from the system icon name on each call, so changing that name
        // changes the category.
        return TaskCategory.of(getSystemIconName());
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean matches(InstructionInfo other, TaskGroup.GroupType groupType) {
        if (other == null || groupType == null) {
            return false;
        }
        // Group types are matched by their position in the enum
        switch (groupType.ordinal()) {
            case 0:
                // The first group type counts tasks as matching when the SORT comparator ranks
                // them equal.
                return InstructionInfo.Comparators.SORT.compare(this, other) == 0;
            case 1:
                // The second group type also needs a patient id on both tasks, then equality under
                // SORT_SCHEDULE; any later group type never matches.
                return patientId != null && other.getPatientIdOption().isPresent() &&
                        InstructionInfo.Comparators.SORT_SCHEDULE.compare(this, other) == 0;
            default:
                return false;
        }
    }

    public void setDocumented(Boolean documented) {
        this.documented = documented;
    }

    public void setHasInstructions(Boolean hasInstructions) {
        this.hasInstructions = hasInstructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setPatientId(Integer id) {
        patientId = id;
    }

    public void setQuestionnaire(Questionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    public void setSchedule(TaskSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public Type getTaskType() {
        return Type.SERVICE_TASK;
    }

    public void setServiceRequestId(Integer requestId) {
        serviceRequestId = requestId;
    }

    public void setServiceTaskId(String taskId) {
        this.serviceTaskId = taskId;
    }

    @Override
    public String getDescription() {
        // A missing description reads as an empty string, so callers can use it without a null
        // check.
        return description == null ? "" : description;
    }

    public void setSystemIconName(String systemIconName) {
        this.systemIconName = systemIconName;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }

    @Override
    public String getInstructions() {
        return instructions;
    }

    @Override
    public Optional<Integer> getPatientIdOption() {
        // Wraps the possibly null patient id; matches relies on this being empty for tasks without
        // one.
        return Optional.ofNullable(patientId);
    }

    @Override
    public Integer getPlannedTime() {
        return plannedTime;
    }

    @Override
    public Questionnaire getQuestionnaire() {
        return questionnaire;
    }

    @Override
    public TaskSchedule getTaskSchedule() {
        return getSchedule();
    }

    @Override
    public TaskStatus resolveStatus() {
        // Gives the same result as getStatus, including its reliance on the shared filter state.
        return getStatus();
    }

    @Override
    public InstructionInfo getInstructionInfo() {
        return this;
    }

    @Override
    public Boolean getRequiresTimeTracking() {
        return requiresTimeTracking != null && requiresTimeTracking;
    }

    @Override
    public TaskSchedule getSchedule() {
        return schedule;
    }

    @Override
    public Integer getServiceRequestId() {
        return serviceRequestId;
    }

    @Override
    public String getTaskId() {
        return serviceTaskId;
    }

    public interface Defaults {

        /**
         * Always 0, computed once when the interface is first initialized.
         */
        int DEFAULT = createDefault();

        static int createDefault() {
            return 0;
        }
    }

    /** The task's category (from its system icon name). */
    public TaskCategory getCategory() {
        return getSystemIconType();
    }

    /** The id of the group entry the fetched task replaces: its service request. */
    public Integer getGroupTaskId() {
        return getServiceRequestId();
    }

    /** Apply to all is refused for tasks whose questionnaire asks for a second signature. */
    public boolean isSecondSignatureRequired() {
        // The null checks come first because hasQuestionnaireItems streams the item list directly.
        return getQuestionnaire() != null && getQuestionnaire().getItems() != null && hasQuestionnaireItems();
    }

    /** The PRN (behavior) order this service is documented for; set by LinkBehaviorHistoryFragment. */
    public Integer behaviorId;

    /**
     * Stores the order id in the public behaviorId field, which, unlike the other fields, carries
     * no Gson annotations.
     */
    public void setBehavior(Integer behaviorId) {
        this.behaviorId = behaviorId;
    }
}
