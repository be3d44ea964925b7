package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;
import pe.fenlaren.AdminRecord;
import pe.model.FollowUpPolicy;
import pe.stream.Optional;
import pe.synevia.Details;
import pe.synevia.Questionnaire;
import pe.synevia.ServiceTask;
import pe.synevia.TaskSchedule;
import pe.synevia.TaskStatus;

/**
 * An order task (medication, supplement, laboratory or other order) from the medication-tasks API;
 * MedicationTask holds the order slots. The resident, alert, acceptance and parent are set on the
 * device, not read from the JSON.
 */
public abstract class Task2 extends InstructionInfo implements Serializable, FollowUpPolicy {

    /** The follow-up state of the task (same values as FollowUpStatus). */
    public enum State {
        NOT_ALLOWED, ALLOWED, PENDING_FOLLOW_UP, REFERENCE
    }

    /** The documentation statuses that the task queries ask for. */
    public static class StatusFilter {
        /** Tasks still to be documented. */
        public List<String> getActiveStatusList() {
            return Collections.singletonList(NOT_DOCUMENTED);
        }
    }

    public static final StatusFilter statusFilter = new StatusFilter();

    public static final String DOCUMENTED = "DOCUMENTED";
    public static final String NOT_DOCUMENTED = "NOT_DOCUMENTED";

    /** A scanned or printed code that identifies the task's order. */
    public static class Barcode implements Serializable {
        private final String value;

        public Barcode(String value) {
            this.value = value;
        }

        /** The code text; empty when the order has none. */
        public String getValue() {
            return value == null ? "" : value;
        }
    }

    public interface OrderItemComparators {
        /** By schedule start date; one without a start (PRN, one time) sorts first. */
        Comparator<Task2> bySchedule = (a, b) -> a.getSchedule().getKey().compareTo(b.getSchedule().getKey());
        /** By start date, then end date of a time range. */
        Comparator<Task2> byTimeRange = (a, b) -> {
            int c = a.getSchedule().getStartDate().compareTo(b.getSchedule().getStartDate());
            return c != 0 ? c : a.getSchedule().getEndDate().compareTo(b.getSchedule().getEndDate());
        };
        Comparator<Task2> SORT_ORDER = MedicationOrderComparator.INSTANCE;
    }

    @Expose @SerializedName("orderTaskId") protected String orderTaskId;
    @Expose @SerializedName("patientId") protected Integer patientId;
    @Expose @SerializedName("facId") protected Integer facId;
    @Expose @SerializedName("shiftId") protected Integer shiftId;
    @Expose @SerializedName("assignmentId") protected Integer assignmentId;
    @Expose @SerializedName("adminRecordId") protected Integer adminRecordId;
    @Expose @SerializedName("documentationStatus") protected String documentationStatus;
    @Expose @SerializedName("followUpStatus") protected FollowUpStatus followUpStatus;
    @Expose @SerializedName("description") protected String description;
    @Expose @SerializedName("schedule") protected TaskSchedule schedule;
    @Expose @SerializedName("followUpSchedule") protected TaskSchedule followUpSchedule;
    @Expose @SerializedName("priority") protected Integer priority;
    @Expose @SerializedName("isFlagged") protected Boolean flagged;
    @Expose @SerializedName("plannedTime") protected Integer plannedTime;
    @Expose @SerializedName("requiresTimeTracking") protected Boolean requiresTimeTracking;

    private transient Details resident;
    private transient Task2 parent;
    private transient boolean alert;
    private transient boolean accepted;
    private transient boolean active;

    /** The order the task carries out: the first order slot that is set. */
    public abstract MedicationOrder getActiveOrder();

    /** The key that orders PRN tasks inside a group. */
    public abstract Integer getSortKey();

    /** Forgets what was entered for the task (answer, administration). */
    public abstract void reset();

    public static DrugOrderSummary getOrderSummary(Task2 task) {
        return task.getOrderSummary();
    }

    public DrugOrderSummary getOrderSummary() {
        return getActiveOrder();
    }

    public MedicationOrder getOrder() {
        return getActiveOrder();
    }

    @Override
    public Type getTaskType() {
        return Type.ORDER_TASK;
    }

    @Override
    public TaskSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(TaskSchedule schedule) {
        this.schedule = schedule;
    }

    public TaskSchedule getFollowUpSchedule() {
        return followUpSchedule;
    }

    public boolean isDocumentedStatus() {
        return DOCUMENTED.equals(documentationStatus);
    }

    public String getDocumentationStatus() {
        return documentationStatus;
    }

    public void setDocumentationStatus(String documentationStatus) {
        this.documentationStatus = documentationStatus;
    }

    /**
     * DOCUMENTED once documented, AS_NEEDED for PRN tasks, else timed like a service task with the
     * same schedule (due now, due later or overdue against the facility's periods).
     */
    @Override
    public TaskStatus getStatus() {
        if (isDocumentedStatus()) return TaskStatus.DOCUMENTED;
        if (schedule == null) return TaskStatus.UNKNOWN;
        if (schedule.getType() == TaskSchedule.ScheduleType.PRN) return TaskStatus.AS_NEEDED;
        ServiceTask timing = new ServiceTask();
        timing.setSchedule(schedule);
        timing.setDocumented(false);
        return timing.getStatus();
    }

    public TaskStatus getTaskStatus() {
        return getStatus();
    }

    @Override
    public Boolean getDocumented() {
        return isDocumentedStatus();
    }

    @Override
    public FollowUpStatus getFollowUpStatus() {
        return followUpStatus == null ? FollowUpStatus.NOT_ALLOWED : followUpStatus;
    }

    public State getState() {
        return State.valueOf(getFollowUpStatus().name());
    }

    public boolean isFollowUp() {
        return getFollowUpStatus() == FollowUpStatus.PENDING_FOLLOW_UP;
    }

    /** When the task (or its follow-up) falls due; null for a schedule without a start (PRN). */
    public Instant getDueDate() {
        TaskSchedule due = isFollowUp() && followUpSchedule != null ? followUpSchedule : schedule;
        return due == null || due.getStartDate() == null ? null : due.getStartDate().toInstant();
    }

    public boolean isQShift() {
        return schedule != null && schedule.getType() == TaskSchedule.ScheduleType.QSHIFT;
    }

    public boolean isPrn() {
        return schedule != null && schedule.getType() == TaskSchedule.ScheduleType.PRN;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getInstructions() {
        return null;
    }

    @Override
    public Questionnaire getQuestionnaire() {
        return null;
    }

    @Override
    public Integer getPlannedTime() {
        return plannedTime;
    }

    @Override
    public void setPlannedTime(Integer plannedTime) {
        this.plannedTime = plannedTime;
    }

    @Override
    public Boolean getRequiresTimeTracking() {
        return requiresTimeTracking;
    }

    @Override
    public void setRequiresTimeTracking(Boolean requiresTimeTracking) {
        this.requiresTimeTracking = requiresTimeTracking;
    }

    /** Task and resident groups as a service task forms them (the to-do sort orders); ORDER_TASK: the resident's same order. */
    @Override
    public boolean matches(InstructionInfo other, TaskGroup.GroupType groupType) {
        if (groupType == TaskGroup.GroupType.TASKS) return InstructionInfo.Comparators.SORT.compare(this, other) == 0;
        if (groupType == TaskGroup.GroupType.RESIDENTS) return patientId != null && other.getPatientIdOption().isPresent()
                && InstructionInfo.Comparators.SORT_SCHEDULE.compare(this, other) == 0;
        if (!(other instanceof Task2) || !Objects.equals(patientId, ((Task2) other).patientId)) return false;
        return groupType == TaskGroup.GroupType.ORDER_TASK && isSameOrderAs((Task2) other);
    }

    public boolean appliesTo(Task2 other) {
        return other != null && matches(other, TaskGroup.GroupType.ORDER_TASK);
    }

    public boolean isSameOrderAs(Task2 other) {
        return other != null && getActiveOrder() != null && other.getActiveOrder() != null
                && Objects.equals(getActiveOrder().getOrderId(), other.getActiveOrder().getOrderId());
    }

    public boolean isSameOrder(Task2 other) {
        return isSameOrderAs(other);
    }

    /** The same task, or another of the resident's tasks due at the same time: one med pass holds them all. */
    public boolean isSameTaskAs(Task2 other) {
        return other != null && (Objects.equals(orderTaskId, other.orderTaskId) || Objects.equals(patientId, other.patientId)
                && getDueDate() != null && getDueDate().equals(other.getDueDate()));
    }

    @Override
    public String getTaskId() {
        return orderTaskId;
    }

    public String getTaskKey() {
        return orderTaskId;
    }

    /** The key lists select the task under: its sort key (see ItemLabelProvider.getId). */
    public Integer getId() {
        return getSortKey();
    }

    public String getOrderId() {
        return orderTaskId;
    }

    public String getOrderTaskIdOrNull() {
        return orderTaskId;
    }

    /** Ties the bundle sub-request of this task's administration to the task. */
    public String getRequestId() {
        return orderTaskId;
    }

    public Optional<Integer> getPatientId() {
        return Optional.ofNullable(patientId);
    }

    public Optional<Integer> getResidentId() {
        return getPatientId();
    }

    @Override
    public Optional<Integer> getPatientIdOption() {
        return getPatientId();
    }

    public Integer getFacId() {
        return facId;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public Integer getAssignmentId() {
        return assignmentId;
    }

    public Integer getAdminRecordId() {
        return adminRecordId;
    }

    /** The admin record (e.g. the MAR) the task is listed on; only its id is known here. */
    public AdminRecord getAdminRecord() {
        AdminRecord record = new AdminRecord();
        record.setAdminRecordId(adminRecordId);
        return record;
    }

    public Optional<Details> getResident() {
        return Optional.ofNullable(resident);
    }

    public Optional<Details> getPatient() {
        return getResident();
    }

    public Optional<Details> getResidentInfo() {
        return getResident();
    }

    public Optional<Details> getResidentKey() {
        return getResident();
    }

    public void setResident(Details resident) {
        this.resident = resident;
    }

    public void setDetails(Details resident) {
        setResident(resident);
    }

    public Optional<Integer> getPriority() {
        return Optional.ofNullable(priority);
    }

    public boolean hasFlag() {
        return flagged != null;
    }

    public Boolean getFlag() {
        return flagged;
    }

    public boolean isFlagged() {
        return Boolean.TRUE.equals(flagged);
    }

    public boolean hasAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public Task2 getParent() {
        return parent;
    }

    public void setParent(Task2 parent) {
        this.parent = parent;
    }

    /** PRN tasks of one drug share a group. */
    public String getGroupKey() {
        return description == null ? "" : description;
    }

    public Barcode getBarcode() {
        MedicationOrder order = getActiveOrder();
        return new Barcode(order == null ? null : order.getBarcode());
    }

    /** Cancelled: its order was discontinued or completed. */
    public boolean isCancelled() {
        DrugOrderSummary order = getOrderSummary();
        return order != null && (order.getStatus() == DrugOrderSummary.OrderStatus.DISCONTINUED
                || order.getStatus() == DrugOrderSummary.OrderStatus.COMPLETED);
    }

    /** Only an active order may be administered, and a documented task not again (unless PRN). */
    public boolean canAdminister() {
        DrugOrderSummary order = getOrderSummary();
        return order != null && order.getStatus() == DrugOrderSummary.OrderStatus.ACTIVE && (isPrn() || !isDocumentedStatus());
    }

    public String getSuffix() {
        return schedule == null || schedule.getDescription2() == null ? "" : schedule.getDescription2();
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void markAccepted() {
        accepted = true;
    }

    public boolean isActive() {
        return active;
    }

    public void activate() {
        active = true;
    }

    /** Forgets the list state (active, alert) before the list is built again. */
    public void refreshState() {
        active = false;
        alert = false;
    }

    public static void resolve(Task2 task) {
        task.refreshState();
    }

    public static void prepare(Task2 task) {
        task.setParent(null);
    }

    /** Available: not documented yet and may be administered. */
    public static boolean isAvailable(Task2 task) {
        return !task.isDocumentedStatus() && task.canAdminister();
    }

    public ZonedDateTime getScheduledTime() {
        return schedule == null ? null : schedule.getStartDate();
    }

    /** The status of the task's order (e.g. UNCONFIRMED). */
    public DrugOrderSummary getStatusInfo() {
        return getOrderSummary();
    }

    public boolean isMedicationTask() {
        return getOrderSummary() != null && getOrderSummary().getCategory() == DrugOrderSummary.OrderCategory.MEDICATION;
    }

    public DrugOrderSummary.OrderCategory getCategoryId() {
        return getOrderSummary() == null ? null : getOrderSummary().getCategory();
    }

    public boolean isDiscontinued() {
        return getOrderSummary() != null && getOrderSummary().getStatus() == DrugOrderSummary.OrderStatus.DISCONTINUED;
    }

    public boolean isPending() {
        return !isDocumentedStatus();
    }

    public Optional<Integer> getOptionalShiftId() {
        return Optional.ofNullable(shiftId);
    }

    /** The short name of the admin record the order is charted on (e.g. "MAR"); "" when unknown. */
    @Override
    public String getOrderCategory() {
        pe.valsarex.AssignmentState state = pe.torvoza.ResidentManager.INSTANCE.filterState;
        AdminRecord record = adminRecordId == null || state == null || state.assignment == null ? null
                : state.assignment.getAdminRecordMap().get(adminRecordId);
        return record == null || record.getAdminRecordShortDesc() == null ? "" : record.getAdminRecordShortDesc();
    }

    @Override
    public boolean isPrnFollowUp() {
        return isPrn() && isFollowUp();
    }

    /** The service task whose documentation this order task supplements (set by the documentation screen). */
    public transient String supplementOrder;

    public void setSupplementOrder(String serviceTaskId) {
        this.supplementOrder = serviceTaskId;
    }

    // ---- Members the to-do list and its grouped screen call (H19), under their names.

    /** Sets the documentation status from a TaskStatus string (DOCUMENTED marks it documented). */
    public void setStatus(String status) {
        setDocumentationStatus(status);
    }

    /** None of the resident's tasks is pending any more: the row counts as documented. */
    public void markCompleted() {
        documentationStatus = DOCUMENTED;
    }

    /** The id of the group entry the task is listed under: its parent's, else its own. */
    public Integer getParentId() {
        return parent != null ? parent.getId() : getId();
    }

    /** The task's next occurrence; the task lists carry none. */
    public Task2 getNextOccurrence() {
        return null;
    }

    public boolean hasNextOccurrence() {
        return getNextOccurrence() != null;
    }

    /** The time lies within this task's schedule window. */
    public boolean isSameWindow(Task2 other, ZonedDateTime time) {
        return schedule != null && time != null && !time.isBefore(schedule.getStartDate()) && !time.isAfter(schedule.getEndDate());
    }

    public ZonedDateTime getDateTime() {
        return getScheduledTime();
    }

    /** The schedule the task was ordered with (not its follow-up schedule). */
    public TaskSchedule getOriginalSchedule() {
        return schedule;
    }

    /** Due later, or PRN in a future shift: listed apart from the tasks of this med pass. */
    public boolean isDeferred() {
        return getStatus() == TaskStatus.DUE_LATER || isPrn() && pe.torvoza.ResidentManager.INSTANCE.filterState.isFuture();
    }

    /** Belongs to the other task's resident (the PRN orders a resident's pass offers). */
    public boolean belongsTo(Task2 other) {
        return other != null && Objects.equals(patientId, other.patientId);
    }

    /** The row is shown again: the list state (active, alert) is forgotten. */
    public void updateTask() {
        refreshState();
    }

    /** Belongs with the other task and has the given status. */
    public boolean belongsTo2(Task2 other, TaskStatus status) {
        return belongsTo(other) && getStatus() == status;
    }

    /** Pending changes of an active task (one in a med pass): it was accepted. */
    public void applyChanges() {
        markAccepted();
    }

    /** Flushes the list state once the list is built: the task is no longer active. */
    public void saveChanges() {
        active = false;
    }

    /** A cancelled or discontinued task is no longer documented (apply to all leaves it out). */
    public boolean isStruckOut() {
        return isCancelled() || isDiscontinued();
    }
}
