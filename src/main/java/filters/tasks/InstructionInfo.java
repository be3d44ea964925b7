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

    /** Orders a group's items: a task group lists its residents, a resident group its tasks. */
    public enum Grouping implements Comparator<InstructionInfo> {
        RESIDENT, TASK;

        @Override
        public int compare(InstructionInfo a, InstructionInfo b) {
            return (this == TASK ? ResidentComparator.INSTANCE : TaskOrderComparator.INSTANCE).compare(a, b);
        }
    }

    /** The task orderings, each one of the comparators in this package. */
    @SuppressWarnings("unchecked")
    public interface Comparators {
        Comparator<InstructionInfo> DEFAULT_ORDER = TaskOrderComparator.INSTANCE;
        Comparator<InstructionInfo> DEFAULT = TaskOrderComparator.INSTANCE;
        Comparator<InstructionInfo> byOrder = TaskOrderComparator.INSTANCE;
        Comparator<InstructionInfo> byPriority = PriorityComparator.INSTANCE;
        /** Zero for the same task at the same time: a task group (TASKS) holds it for several residents. */
        Comparator<InstructionInfo> SORT = new pe.calnovan.CompositeComparator<>(new Comparator[]{TimingComparator.INSTANCE, NameComparator.INSTANCE});
        /** Zero for one resident's tasks of the same kind of schedule at the same time: a resident group (RESIDENTS). */
        Comparator<InstructionInfo> SORT_SCHEDULE = new pe.calnovan.CompositeComparator<>(new Comparator[]{ResidentComparator.INSTANCE, TimingTypeComparator.INSTANCE, TimingComparator.INSTANCE});
        /** To-do sections: groups in the order of their status (overdue, due now, due later, as needed, documented). */
        Comparator<InstructionInfo> GROUP_ORDER = CodeComparator.INSTANCE;
        Comparator<InstructionInfo> SCAN_ORDER = CodeComparator.INSTANCE;
    }

    /** The orders the to-do list groups in (TodoRefreshRunnable): task groups by time, resident groups by resident. */
    public interface SortOrders {
        Comparator<InstructionInfo> BY_TIME = Comparators.SORT;
        Comparator<InstructionInfo> BY_NAME = Comparators.SORT_SCHEDULE;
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

    // ---- Members the documentation screens call (H18), under their names.

    /** The kind of task, copied into the documentation view model. */
    public enum Kind {
        ORDER_TASK, SERVICE_TASK, UNSCHEDULED_TASK
    }

    public Kind getKind() {
        return Kind.valueOf(getTaskType().name());
    }

    /** Taken into the order part of apply to all (the order tasks of the group). */
    public boolean isSelected() {
        return isOrderTask();
    }

    /** Left out of apply to all. */
    public boolean excluded;

    public boolean isExcluded() {
        return excluded;
    }

    /** The resident row the task list attached; else one built from the patient id. */
    public pe.synevia.Details residentDetails;

    public Optional<pe.synevia.Details> getResident() {
        if (residentDetails == null && getPatientIdOption().isPresent()) {
            pe.selritix.Resident resident = new pe.selritix.Resident();
            resident.setPatientId(getPatientIdOption().get());
            residentDetails = new pe.synevia.Details(Optional.of(resident));
        }
        return Optional.ofNullable(residentDetails);
    }

    public Optional<pe.synevia.Details> getResidentInfo() {
        return getResident();
    }

    public Optional<Integer> getResidentId() {
        return getPatientIdOption();
    }

    /** The service request the documentation history is listed under. */
    public Integer getId() {
        return getServiceRequestId();
    }

    public String getServiceTaskId() {
        return getTaskId();
    }

    public Questionnaire getTemplate() {
        return getQuestionnaire();
    }

    /** The schedule the entered date is derived from. */
    public TaskSchedule getTimeOfDay() {
        return getSchedule();
    }

    public boolean isDocumented() {
        return Boolean.TRUE.equals(getDocumented());
    }

    /** House tasks have no resident: the screens show their label (pe.houses.HouseTask) instead. */
    public boolean isRequired() {
        return isHouseTask();
    }

    /** Documentation of a scheduled task is bound to it (second signatures are verified, then it is saved). */
    public boolean isLocked() {
        return getTaskType() == Type.SERVICE_TASK;
    }

    /** A questionnaire that records behaviors opens the behavior screen. */
    public boolean isBehaviorTask() {
        Questionnaire questionnaire = getQuestionnaire();
        if (questionnaire == null || questionnaire.getItems() == null) return false;
        for (pe.synevia.QuestionTemplate item : questionnaire.getItems()) {
            pe.synevia.QuestionType type = item.getQuestionType();
            if (type == pe.synevia.QuestionType.BEHAVIOR_PICK_LIST || type == pe.synevia.QuestionType.WAS_BEHAVIOR_OBSERVED) return true;
        }
        return false;
    }

    /** The task details card shows the instructions. */
    public boolean hasDetails() {
        return Boolean.TRUE.equals(hasInstructions());
    }

    /** Saved documentation may be struck out: a documented task, or any entry of a PRN/each-shift task. */
    public boolean isEnabled() {
        return isDocumented() || (getSchedule() != null && getSchedule().isRecurring());
    }

    /** Documentation screens load the resident's observations first (their answer builds the list). */
    public boolean isWithoutObservations() {
        return false;
    }

    public boolean isHistoryHidden() {
        return isOrderTask();
    }

    public boolean canShowHistory() {
        return getServiceRequestId() != null;
    }

    public boolean hasDocumentation() {
        return isDocumented();
    }

    // ---- Members the to-do list, its filters and groups call (H19), under their names.

    /** The group the to-do list put the task in (TaskGroup.groupTasks / reorderTasks); null when alone. */
    public transient TaskGroup.GroupType groupType;

    public TaskGroup.GroupType getGroupType() { return groupType; }

    public void setGroupType(TaskGroup.GroupType groupType) { this.groupType = groupType; }

    public boolean appliesTo(InstructionInfo other, TaskGroup.GroupType groupType) { return matches(other, groupType); }

    /** Scheduled and unscheduled (ad hoc) resident service tasks; house tasks and orders are not. */
    public boolean isServiceTask() { return getTaskType() != Type.ORDER_TASK && !isHouseTask(); }

    public boolean isAdHoc() { return isServiceTask() && !isScheduled(); }

    /** Order tasks (MedicationTask is the one kind built). */
    public boolean isMedication() { return isOrderTask(); }

    public boolean isMedicationTask() { return false; }

    public boolean isPrn() { return getSchedule() != null && getSchedule().getType() == TaskSchedule.ScheduleType.PRN; }

    public boolean isFollowUp() { return false; }

    public boolean isFlagged() { return false; }

    public boolean isActive() { return false; }

    /** Not an order task: listed as it is, not regrouped with other orders. */
    public boolean isStandalone() { return !isOrderTask(); }

    public Optional<Integer> getPriority() { return Optional.empty(); }

    public InstructionInfo getPrimaryTask() { return this; }

    public String getName() { return getDescription() == null ? "" : getDescription(); }

    public Optional<pe.synevia.Details> getDetails() { return getResident(); }

    public Optional<pe.synevia.Details> getResidentDetails() { return getResident(); }

    public Optional<pe.synevia.Details> getClient() { return getResident(); }

    public Optional<pe.synevia.Details> getScheduleDetails() { return getResident(); }

    public Optional<Integer> getDetailsKey() { return getPatientIdOption(); }

    public Optional<Integer> getClientId() { return getPatientIdOption(); }

    public Optional<Integer> getPatientId() { return getPatientIdOption(); }

    public void setDetails(pe.synevia.Details details) { residentDetails = details; }

    public void setClient(Optional<pe.synevia.Details> client) { setDetails(client.orElse(null)); }

    public boolean isDone() { return isDocumented(); }

    public boolean isComplete() { return isDocumented(); }

    /** An order task not documented yet (its pending changes are applied when the list is built). */
    public boolean isOpen() { return isOrderTask() && !isDocumented(); }

    public void setResident(pe.synevia.Details details) { setDetails(details); }

    public boolean isDue() { return getStatus() == TaskStatus.DUE_NOW || getStatus() == TaskStatus.OVERDUE; }

    public TaskStatus getCompletedStatus() { return TaskStatus.DOCUMENTED; }

    public TaskStatus getCurrentStatus() { return getStatus(); }

    public boolean isDocumentable() { return true; }

    /** A documented result waits for review (order tasks, see MedicationTask). */
    public boolean isReviewNeeded() { return false; }

    /** Orders only while they may be administered (Task2.isAvailable); other tasks always. */
    public boolean isAvailable() { return !isOrderTask() || filters.medication.Task2.isAvailable((filters.medication.Task2) this); }

    /** Documented tasks open read-only. */
    public pe.taltevo.EditMode getEditMode() { return isDocumented() ? pe.taltevo.EditMode.VIEW_ONLY : pe.taltevo.EditMode.EDITABLE; }
}
