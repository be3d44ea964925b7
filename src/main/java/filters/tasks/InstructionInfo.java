package filters.tasks;

import java.io.Serializable;
import java.util.Comparator;

import pe.stream.Optional;
import pe.synevia.Questionnaire;
import pe.synevia.TaskSchedule;
import pe.synevia.TaskStatus;

/**
 * A to-do item: a scheduled service task (pe.synevia.ServiceTask), an unscheduled one built from a
 * template (pe.f7.ServiceTask) or an order task (filters.medication.Task2).
 */
public abstract class InstructionInfo implements Serializable {

    public enum Type {
        ORDER_TASK, SERVICE_TASK, UNSCHEDULED_TASK
    }

    public interface Defaults {
        int VALUE = 0;
    }

    /** When a task may be documented ahead: now, later in this shift, or in a future shift. */
    public enum Timing {
        CURRENT, FUTURE_TIME, FUTURE_SHIFT
    }

    public enum Grouping {
        RESIDENT, TASK
    }

    public enum SortOrders {
        BY_NAME, BY_TIME
    }

    /** The task orderings, each one of the comparators in this package. */
    @SuppressWarnings("unchecked")
    public interface Comparators {
        Comparator<InstructionInfo> DEFAULT_ORDER = TaskOrderComparator.INSTANCE;
        Comparator<InstructionInfo> byOrder = TaskOrderComparator.INSTANCE;
        Comparator<InstructionInfo> byPriority = PriorityComparator.INSTANCE;
        /** Same name: used to group a task with its copies. */
        Comparator<InstructionInfo> SORT = NameComparator.INSTANCE;
        Comparator<InstructionInfo> SORT_SCHEDULE = TimingComparator.INSTANCE;
        Comparator<InstructionInfo> GROUP_ORDER = TimingTypeComparator.INSTANCE;
        Comparator<InstructionInfo> SCAN_ORDER = CodeComparator.INSTANCE;
    }

    public abstract Type getTaskType();

    public abstract TaskSchedule getSchedule();

    public abstract TaskStatus getStatus();

    public abstract String getDescription();

    public abstract String getInstructions();

    public abstract Questionnaire getQuestionnaire();

    public abstract Integer getPlannedTime();

    public abstract void setPlannedTime(Integer plannedTime);

    public abstract Boolean getRequiresTimeTracking();

    public abstract void setRequiresTimeTracking(Boolean requiresTimeTracking);

    public abstract boolean matches(InstructionInfo other, TaskGroup.GroupType groupType);

    public TaskStatus resolveStatus() {
        return getStatus();
    }

    public InstructionInfo getInstructionInfo() {
        return this;
    }

    public Boolean hasInstructions() {
        return getInstructions() != null;
    }

    public TaskSchedule getTaskSchedule() {
        return getSchedule();
    }

    public TaskSchedule createSchedule() {
        return getSchedule();
    }

    public Optional<Integer> getPatientIdOption() {
        return Optional.empty();
    }

    public Optional<Integer> getRemoteId() {
        return Optional.empty();
    }

    public Integer getServiceRequestId() {
        return null;
    }

    public Integer getScheduleId() {
        return null;
    }

    public String getTaskId() {
        return null;
    }

    public String getKey() {
        return getTaskId();
    }

    public Boolean getDocumented() {
        return Boolean.FALSE;
    }

    public Boolean isCompleted() {
        return getDocumented();
    }

    public boolean isRecurring() {
        return false;
    }

    public boolean isScheduled() {
        return getSchedule() != null && getSchedule().getType() != TaskSchedule.ScheduleType.UNSCHEDULED;
    }

    public boolean isOrderTask() {
        return getTaskType() == Type.ORDER_TASK;
    }

    // The kinds the to-do category filters sort tasks into; order tasks and house tasks override
    // what applies to them.
    public Type getType() {
        return getTaskType();
    }

    public boolean isOrder() {
        return isOrderTask();
    }

    public boolean isTask() {
        return getTaskType() == Type.SERVICE_TASK && !isHouseTask();
    }

    public boolean isHouseTask() {
        return false;
    }

    public boolean isReminder() {
        return false;
    }

    public boolean isPrnFollowUp() {
        return false;
    }

    /** The administration record an order is charted on (MAR, TAR, ...); "" for other tasks. */
    public String getOrderCategory() {
        return "";
    }
}
