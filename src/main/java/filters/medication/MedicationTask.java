/*
 * Models one medication-pass task as mapped by Gson on top of MedicationTask2. It holds
 * directions, prompt lists, a dose, several flags, timing instants and up to four order slots.
 * getActiveOrder picks the first non-null slot in the order medication, supplement, laboratory,
 * other, and the display name, sort key and body-site checks all read from that order. A local
 * OrderAdministration is created lazily with the task id and is returned by several accessors;
 * reset drops it along with the prompt answer. requiresReview combines prompt lists, flags, dose
 * instructions and isAdministrationDue for an assignment state. Static comparators order task
 * lists, and the reminder and effective-time helpers turn stored instants into times in the
 * default zone.
 */
package filters.medication;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.Instant;
import com.annimon.stream.operator.ObjFilter;
import com.annimon.stream.operator.ObjMap;
import pe.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import pe.valsarex.AssignmentState;
import pe.dorberel.OrderAdministrationConfiguration;
import pe.u5.Describable;
import filters.listeners.ItemLabelProvider;
import pe.synevia.ServiceTask;
import pe.synevia.TaskSchedule;
import pe.synevia.TaskStatus;
import pe.torvoza.ResidentManager;
import pe.f5.SkipField;
import pe.calnovan.AppUtils;
import pe.calnovan.CompositeComparator;
import pe.calnovan.DateTimes;
import pe.model.MedicationTask2;
import pe.time.DateTime;

public class MedicationTask extends MedicationTask2 implements ItemLabelProvider<Integer>, Serializable, Describable {

    @SerializedName("directions")
    @Expose
    private String directions;

    @SerializedName("administrativeNotes")
    @Expose
    private String administrativeNotes;

    @SerializedName("requiredObservations")
    @Expose
    private List<TypedSlidingScale> requiredObservations = new ArrayList<>();

    @SerializedName("requiredStandardPrompts")
    @Expose
    private List<LastRecordedEntry> requiredStandardPrompts = new ArrayList<>();

    @SerializedName("dose")
    @Expose
    private DoseQuantity dose;

    /**
     * Answer given on this device, not read from JSON. It decides which branch hasTaskResultValue
     * and requiresReview take.
     */
    @SkipField
    private PromptAnswer promptAnswer;

    @SerializedName("lastOrderAdministrationId")
    @Expose
    private Long lastOrderAdministrationId;

    @SerializedName("requiresUnsupervisedSelfAdministration")
    @Expose
    private Boolean requiresUnsupervisedSelfAdministration;

    @SerializedName("isLastScheduledTaskForUntilFinishedOrder")
    @Expose
    private Boolean lastScheduledForUntilFinished;

    @SerializedName("isApplyTask")
    @Expose
    private Boolean applyTask;

    @SerializedName("isRemoveTask")
    @Expose
    private Boolean removeTask;

    @SerializedName("isAlternatingDoseTask")
    @Expose
    private Boolean alternatingDoseTask;

    @SerializedName("requiredCustomPrompts")
    @Expose
    private List<TypedDescribedEntry> requiredCustomPrompts = new ArrayList<>();

    @SerializedName("nextAllowableAdministrationDate")
    @Expose
    private Instant nextAllowableAdministrationDate;

    @SerializedName("nextAdministrationTimestamp")
    @Expose
    private Instant nextAdministrationTimestamp;

    @SerializedName("medicationOrder")
    @Expose
    private MedicationOrder medicationOrder;

    @SerializedName("supplementOrder")
    @Expose
    private MedicationOrder supplementOrder;

    @SerializedName("laboratoryOrder")
    @Expose
    private MedicationOrder laboratoryOrder;

    @SerializedName("otherOrder")
    @Expose
    private MedicationOrder otherOrder;

    @SerializedName("requiredBehaviorPrompts")
    @Expose
    private List<BehaviorType> requiredBehaviorPrompts = new ArrayList<>();

    /**
     * Null until getOrCreateTaskResult or setTaskResult fills it.
     */
    @SkipField
    private OrderAdministration taskResult;

    /**
     * Marked transient, so Java serialization leaves it out.
     */
    @SkipField
    private transient ServiceTask scheduleState;

    /**
     * Public and not final. Reassigning it does not change combinedComparator, which captures the
     * value when the class is initialised.
     */
    public static Comparator<MedicationTask> defaultComparator = PrnFirstComparator.INSTANCE;

    private static Comparator<MedicationTask> taskDateComparator = TaskDateComparator.INSTANCE;

    /**
     * Declared after the two comparators it combines, so both are already set when the array is
     * built.
     */
    public static Comparator<MedicationTask> combinedComparator = new CompositeComparator(
        new Comparator[]{taskDateComparator, defaultComparator});

    public static Comparator<MedicationTask> priorityComparator = TypeThenNameComparator.INSTANCE;

    public enum PromptAnswer {
        YES,
        NO,
        CLEAR,
        REVIEW;

        /**
         * Comparing constants here needs a non-null answer, because the method is called on the
         * answer itself.
         */
        public boolean isNo() {
            return this.equals(NO);
        }

        public boolean isYes() {
            return this.equals(YES);
        }
    }

    public String getAdministrativeNotes() {
        return administrativeNotes;
    }

    public void setAdministrativeNotes(String administrativeNotes) {
        this.administrativeNotes = administrativeNotes;
    }

    public OrderAdministration createTaskResult() {
        // Builds a second administration, separate from taskResult, that copies its task id and
        // sets clearReminder. Reading the id through getOrCreateTaskResult also creates taskResult
        // if it is missing.
        final OrderAdministration result = new OrderAdministration();
        result.setOrderTaskId(getOrCreateTaskResult().getOrderTaskId());
        result.setClearReminder(Boolean.TRUE);
        return result;
    }

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public List<TypedSlidingScale> getRequiredObservations() {
        return requiredObservations;
    }

    public void setRequiredObservations(List<TypedSlidingScale> requiredObservations) {
        this.requiredObservations = requiredObservations;
    }

    @SuppressWarnings("unchecked")
    public List<LastRecordedEntry> getSortedStandardPrompts(){
        // Removes any standard prompts that do not have the value set.
        if (requiredStandardPrompts != null) {
            // Replaces the field with a new list that keeps only entries whose type is set.
            // Entries must not be null, because the predicate calls getType on each one.
            Stream stream = Stream.of(requiredStandardPrompts);
            Iterator iterator = new ObjFilter<>(stream.iterator(), StandardPromptPredicate.INSTANCE);
            List filtered = new ArrayList<>();
            while (iterator.hasNext()) {
                filtered.add(iterator.next());
            }
            // From here on the field points to the filtered copy, not the list that was passed to
            // the setter.
            requiredStandardPrompts = filtered;
        }

        return requiredStandardPrompts;
    }

    public void setRequiredStandardPrompts(List<LastRecordedEntry> requiredStandardPrompts) {
        this.requiredStandardPrompts = requiredStandardPrompts;
    }


    public AdministrationCode getTaskResultSchedule() {
        // Calling this creates taskResult if it is absent, as a side effect.
        return (getOrCreateTaskResult() != null) ? getOrCreateTaskResult().getResultCodeDef() : null;
    }

    public void clearTaskResult() {
        this.taskResult = null;
    }

    @SuppressWarnings("unchecked")
    public List<String> getRequiredPromptTexts() {
        // save results as strings
        // separate maps to get typed prompt string,
        List<String> promptStrings = new ArrayList<>();

        // Strings are added in this order: observation types, filtered standard prompt types,
        // custom prompt types, then the lookback and observed labels. Example: two observations
        // plus lookback give three strings.
        if (!getRequiredObservations().isEmpty()) {
            Stream stream = Stream.of(getRequiredObservations());
            Function mapper = (Function<TypedSlidingScale, String>) TypedSlidingScale::getType;
            Iterator iterator = new ObjMap<>(stream.iterator(), mapper);
            List types = new ArrayList<>();
            while (iterator.hasNext()) {
                types.add(iterator.next());
            }
            promptStrings.addAll(types);
        }
        // getSortedStandardPrompts filters the field on each call, so the second call here runs
        // again over the already filtered list.
        if (!getSortedStandardPrompts().isEmpty()) {
            Stream stream = Stream.of(getSortedStandardPrompts());
            Function mapper = (Function<LastRecordedEntry, String>) LastRecordedEntry::getType;
            Iterator iterator = new ObjMap<>(stream.iterator(), mapper);
            List types = new ArrayList<>();
            while (iterator.hasNext()) {
                types.add(iterator.next());
            }
            promptStrings.addAll(types);
        }
        if (!getCustomPrompts().isEmpty()) {
            Stream stream = Stream.of(getCustomPrompts());
            Function mapper = (Function<TypedDescribedEntry, String>) TypedDescribedEntry::getType;
            Iterator iterator = new ObjMap<>(stream.iterator(), mapper);
            List types = new ArrayList<>();
            while (iterator.hasNext()) {
                types.add(iterator.next());
            }
            promptStrings.addAll(types);
        }
        if (hasBehaviorLookback()){
            // The label text comes from the app resources, through the resource id stored on the
            // behavior constant.
            String behavior = CEApplication.instance.getResources().
                    getString(BehaviorType.BEHAVIOR_LOOKBACK.getBehaviorPromptValueRes());
            promptStrings.add(behavior);
        }
        if(hasBehaviorObserved()) {
            String behavior = CEApplication.instance.getResources().
                    getString(BehaviorType.BEHAVIOR_OBSERVED.getBehaviorPromptValueRes());
            promptStrings.add(behavior);
        }
        return promptStrings;
    }

    public OrderAdministration getOrCreateTaskResult() {
        // Created once and then reused; its task id may be null if getOrderTaskIdOrNull returns
        // null.
        if (taskResult == null) {
            taskResult = new OrderAdministration();
            taskResult.setOrderTaskId(getOrderTaskIdOrNull());
        }
        return this.taskResult;
    }

    public void setTaskResult(OrderAdministration taskResult) {
        this.taskResult = taskResult;
    }

    public boolean hasTaskResultValue() {
        final boolean result;
        if (taskResult != null) {
            // A YES answer counts only when both a result code and a result text are set. Any
            // other case needs a non-empty values map; for example, answer NO with one coded value
            // gives true.
            if (promptAnswer == PromptAnswer.YES && taskResult.getResultCode() != null
                    && taskResult.getResultText() != null) {
                result = true;
            } else {
                result = (taskResult.getValuesByCode() != null && !taskResult.getValuesByCode().isEmpty());
            }
        } else {
            result = false;
        }
        return result;
    }

    public String getDisplayName() {
        // name should be ex: 'dugtname (generic drug name)' ex: 'Zantec (ranitidine 5mg)'
        final String drugText;
        // At least one order slot must be filled, since the description is read from this order
        // without a null check.
        final MedicationOrder activeOrder = getActiveOrder();

        if (activeOrder.getDescription() == null) {
            drugText = "";
        } else {
            drugText = activeOrder.getDescription();
        }

        final String genericName = activeOrder.getGenericDrugName();

        // Example: "Zantac" and "ranitidine" give "Zantac (ranitidine)". A null description with
        // "ranitidine" gives "(ranitidine)". An empty generic name gives just the description, or
        // "".
        if (TextUtils.isEmpty(genericName)) {
            return drugText;
        } else {
            if (TextUtils.isEmpty(drugText)) {
                return "(" + genericName + ")";
            }

            return drugText + " (" + genericName + ")";
        }
    }

    public MedicationOrder getActiveOrder() {
        // The first non-null slot wins, so a task with both a medication and a supplement order
        // uses the medication order.
        if (getMedicationOrder() != null) {
            return getMedicationOrder();
        } else if (getSupplementOrder() != null) {
            return getSupplementOrder();
        } else if (getLaboratoryOrder() != null) {
            return getLaboratoryOrder();
        } else {
            return getOtherOrder();
        }
    }

    public MedicationOrder getOtherOrder() {
        return otherOrder;
    }

    public void setOtherOrder(MedicationOrder otherOrder) {
        this.otherOrder = otherOrder;
    }

    public String getDoseText() {
        // Returns "" rather than null when there is no unit, unlike getUnit.
        if(dose != null && dose.getUnitOfMeasure() != null){
            return dose.getUnitOfMeasure();
        } else {
            return "";
        }
    }


    public DoseQuantity getDoseObject() {
        return dose;
    }

    public Double getDoseValue() {
        return (getDoseObject() != null) ? getDoseObject().parseQuantity() : null;
    }

    public void setDose(DoseQuantity dose) {
        this.dose = dose;
    }

    public double getDoseAmount(OrderAdministration orderAdministration) {
        // Only the medication slot counts here; a task with only a supplement order returns 0.
        if (!hasMedicationOrder()) {
            return 0;
        }
        // Scheduled, one-time and time-range tasks take the amount from the administration when
        // one is given. The remaining quantity is preferred over the parsed quantity, e.g.
        // remaining 1.5 and quantity 2 give 1.5. An administration without a dose gives 0, not the
        // task's dose.
        boolean scheduledDoseType = getSchedule().getType() == TaskSchedule.ScheduleType.SCHEDULED
            || getSchedule().getType() == TaskSchedule.ScheduleType.ONE_TIME
            || getSchedule().getType() == TaskSchedule.ScheduleType.TIME_RANGE;
        if (scheduledDoseType && orderAdministration != null) {
            // prompts used schedule/dose from administration, else default to task schedule
            if (orderAdministration.getDose() != null) {
                Double quantity = orderAdministration.getDose().parseQuantity();
                Double remaining = orderAdministration.getDose().getQuantityRemaining();
                return (remaining != null) ? remaining : (quantity != null) ? quantity : 0;
            }
            return 0;
        }

        // Every other case uses the task's own dose quantity, or 0 when it is missing or cannot be
        // parsed.
        return (getDoseObject() != null) ? (getDoseObject().parseQuantity() != null) ?
            getDoseObject().parseQuantity() : 0 : 0;
    }

    public MedicationOrder getMedicationOrder() {
        return medicationOrder;
    }

    public void setMedicationOrder(MedicationOrder medicationOrder) {
        this.medicationOrder = medicationOrder;
    }

    public MedicationOrder getSupplementOrder() {
        return supplementOrder;
    }

    public void setSupplementOrder(MedicationOrder supplementOrder) {
        this.supplementOrder = supplementOrder;
    }

    public void setLaboratoryOrder(MedicationOrder laboratoryOrder) {
        this.laboratoryOrder = laboratoryOrder;
    }

    public boolean hasRequiredObservation() {
        // An empty list gives false. Only the first entry the NonNullFilter lets through is
        // pulled, which is enough to return true.
        if (!requiredObservations.isEmpty()) {
            Stream stream = Stream.of(requiredObservations);
            Iterator iterator = new ObjFilter<>(stream.iterator(), NonNullFilter.INSTANCE);
            Optional first;
            if (iterator.hasNext()) {
                first = Optional.of(iterator.next());
            } else {
                first = Optional.empty();
            }
            if (first.isPresent()) {
                return true;
            }
        }
        return false;
    }

    public List<TypedDescribedEntry> getCustomPrompts() {
        return requiredCustomPrompts;
    }

    public void setRequiredCustomPrompts(List<TypedDescribedEntry> requiredCustomPrompts) {
        this.requiredCustomPrompts = requiredCustomPrompts;
    }

    public void setNextAdministrationTimestamp(Instant nextAdministrationTimestamp) {
        this.nextAdministrationTimestamp = nextAdministrationTimestamp;
    }

    public Boolean getRequiresUnsupervisedSelfAdministration() {
        return requiresUnsupervisedSelfAdministration;
    }

    public void setRequiresUnsupervisedSelfAdministration(
        Boolean requiresUnsupervisedSelfAdministration) {
        this.requiresUnsupervisedSelfAdministration = requiresUnsupervisedSelfAdministration;
    }

    public Boolean getLastScheduledForUntilFinished() {
        return lastScheduledForUntilFinished;
    }

    public void setLastScheduledForUntilFinished(Boolean lastScheduledForUntilFinished) {
        this.lastScheduledForUntilFinished = lastScheduledForUntilFinished;
    }

    public boolean isLastScheduledForUntilFinished() {
        // A missing flag counts as false.
        return Boolean.TRUE.equals(getLastScheduledForUntilFinished());
    }

    /**
     * May return null. hasReminder gives the same answer as a plain boolean.
     */
    public Boolean isApplyTask() {
        return applyTask;
    }

    /** An apply task, once administered, reminds of the removal (see the reminder sections). */
    public boolean hasReminder() {
        return Boolean.TRUE.equals(applyTask);
    }

    public void setApplyTask(Boolean applyTask) {
        this.applyTask = applyTask;
    }

    public ZonedDateTime getNextAdministrationDate() {
        // A null instant stays null; otherwise the moment is shown in the default zone.
        return nextAllowableAdministrationDate == null ? null : ZonedDateTime.ofInstant(
            nextAllowableAdministrationDate, DateTimes.defaultZone.id);
    }

    public void setNextAllowableAdministrationDate(ZonedDateTime nextAllowableAdministrationDate) {
        // The argument must be non-null, since toInstant is called on it.
        this.nextAllowableAdministrationDate = nextAllowableAdministrationDate.toInstant();
    }

    public Instant getNextAdministrationTimestamp() {
        return nextAdministrationTimestamp;
    }

    public ServiceTask getScheduleState() {
        return scheduleState;
    }

    public void setScheduleState(ServiceTask scheduleState) {
        this.scheduleState = scheduleState;
    }

    public Boolean isRemoveTask() {
        return removeTask;
    }

    public void setRemoveTask(Boolean removeTask) {
        this.removeTask = removeTask;
    }

    public Boolean isAlternatingDoseTask() {
        return alternatingDoseTask;
    }

    public void setAlternatingDoseTask(Boolean alternatingDoseTask) {
        this.alternatingDoseTask = alternatingDoseTask;
    }

    public Long getLastOrderAdministrationId() {
        return lastOrderAdministrationId;
    }

    public void setLastOrderAdministrationId(Long lastOrderAdministrationId) {
        this.lastOrderAdministrationId = lastOrderAdministrationId;
    }

    public boolean hasMedicationOrder() {
        return getMedicationOrder() != null;
    }

    public boolean hasSupplementOrder() {
        return getSupplementOrder() != null;
    }

    public boolean hasOtherOrder(){
        return getOtherOrder() != null;
    }

    public MedicationOrder getLaboratoryOrder() {
        return laboratoryOrder;
    }

    public boolean hasDoseInstruction() {
        return dose != null && dose.getRange() != null;
    }

    public void setPromptAnswer(PromptAnswer promptAnswer) {
        this.promptAnswer = promptAnswer;
    }

    public PromptAnswer getPromptAnswer() {
        return this.promptAnswer;
    }

    public String getOrderHeader() {
        // Gives "" without a medication order. Otherwise the header string is chosen by supply
        // count: none, exactly one, or more than one.
        return !hasMedicationOrder() ? "" : (CEApplication
            .instance.getResources().getString(
                (getMedicationOrder().getDispensedSupplies().isEmpty())
                    ? R.string.med_pass_order_header_no_dispensed_supply
                    : ((getMedicationOrder().getDispensedSupplies().size() == 1)
                    ? R.string.med_pass_order_header_dispensed_supply
                    : R.string.med_pass_order_header_multiple_dispensed_supplies)));
    }

    public void setRequiredBehaviorPrompts(List<BehaviorType> requiredBehaviorPrompts) {
        this.requiredBehaviorPrompts = requiredBehaviorPrompts;
    }

    public boolean hasBehaviorLookback(){
        // Needs a non-null list; the setter can make it null.
        return requiredBehaviorPrompts.contains(BehaviorType.BEHAVIOR_LOOKBACK);
    }

    public boolean hasBehaviorObserved(){ return requiredBehaviorPrompts.contains(BehaviorType.BEHAVIOR_OBSERVED);}

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MedicationTask task = (MedicationTask) o;
        // Besides the fields declared here, this compares the description from MedicationTask2. It
        // leaves out promptAnswer, nextAdministrationTimestamp and scheduleState. Because
        // taskResult is compared, calling getOrCreateTaskResult on one task can make it unequal to
        // a task that was equal before.
        return !(!Objects.equals(description, task.description) || !Objects.equals(directions, task.directions)
            || !Objects.equals(administrativeNotes, task.administrativeNotes)
            || !Objects.equals(requiredObservations, task.requiredObservations)
            || !Objects.equals(requiredStandardPrompts, task.requiredStandardPrompts) || !Objects.equals(dose,
            task.dose)
            || !Objects.equals(lastOrderAdministrationId, task.lastOrderAdministrationId) || !Objects.equals
            (requiresUnsupervisedSelfAdministration, task.requiresUnsupervisedSelfAdministration)
            || !Objects.equals(lastScheduledForUntilFinished, task.lastScheduledForUntilFinished)
            || !Objects.equals(applyTask, task.applyTask) || !Objects.equals(removeTask, task.removeTask) || !Objects
            .equals(alternatingDoseTask, task.alternatingDoseTask)
            || !Objects.equals(requiredCustomPrompts, task.requiredCustomPrompts)
            || !Objects.equals(nextAllowableAdministrationDate, task.nextAllowableAdministrationDate)
            || !Objects.equals(medicationOrder, task.medicationOrder) || !Objects.equals(supplementOrder, task
            .supplementOrder)
            || !Objects.equals(laboratoryOrder, task.laboratoryOrder)
            || !Objects.equals(otherOrder, task.otherOrder)
            || !Objects.equals(requiredBehaviorPrompts, task.requiredBehaviorPrompts)
            || !Objects.equals(taskResult, task.taskResult));
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares (description and laboratoryOrder are left
        // out), so equal tasks still get equal hashes.
        return Objects.hash(directions, administrativeNotes, requiredObservations, requiredStandardPrompts, dose,
            lastOrderAdministrationId, requiresUnsupervisedSelfAdministration, lastScheduledForUntilFinished,
            applyTask, removeTask, alternatingDoseTask, requiredCustomPrompts, nextAllowableAdministrationDate,
            medicationOrder, supplementOrder, otherOrder, requiredBehaviorPrompts, taskResult);
    }

    @Override
    public Integer getSortKey() {
        // Sorting and key matching use the active order's id, so the task needs at least one
        // order.
        return getActiveOrder().getOrderId();
    }

    @Override
    public boolean matchesKey(Integer id) {
        // id must be non-null; Integer.equals compares values, not identity.
        return id.equals(getActiveOrder().getOrderId());
    }

    public boolean isDueForAdministration() {
        // True only for a medication-order task with no required observation whose schedule is
        // neither QSHIFT nor PRN.
        return hasMedicationOrder() && !hasRequiredObservation() &&
            getSchedule().getType() != TaskSchedule.ScheduleType.QSHIFT &&
            getSchedule().getType() != TaskSchedule.ScheduleType.PRN;
    }

    public String getDisplayNameText() {
        return formatScheduleTime(getSchedule());
    }

    /*displays Scheduled date i.e. 10:00am - 2:00pm for timerange only by using getStartDate()
    * and getEndDate() (see.. DateTimes), default will just display description2*/
    public static String formatScheduleTime(TaskSchedule schedule) {
        // Times are shown in the time zone of the current visit in the resident filter state, not
        // the device zone.
        final String timeZone = ResidentManager.INSTANCE.filterState.visit.getTimeZone();

        // the first schedule type shows its start time, the second its time range
        switch (schedule.getType().ordinal()) {
            // The cases use ordinals, so reordering the ScheduleType constants changes which
            // branch each type takes.
            case 0:
                return DateTimes.formatInZone(DateTime.ofEpochMilli(schedule.getStartDate().toInstant().toEpochMilli()), timeZone);
            case 1:
                // The start and end are each formatted in the visit zone and placed into the
                // time-range header string.
                return CEApplication.instance
                    .getString(
                        R.string.med_pass_time_range_header,
                        DateTimes.formatInZone(DateTime.ofEpochMilli(schedule.getStartDate().toInstant().toEpochMilli()), timeZone),
                        DateTimes.formatInZone(DateTime.ofEpochMilli(schedule.getEndDate().toInstant().toEpochMilli()), timeZone));
            default:
                return schedule.getDescription2();
        }
    }

    public boolean isPromptAnswerYesOrPrnGiven(MedicationTask.PromptAnswer prompt,
                                               Boolean prnGiven) {
        // Needs an active order. When body-site documentation is not required, the result is false
        // whatever the answer.
        return getActiveOrder().getBodySiteDocumentationRequired() &&
            (PromptAnswer.YES == prompt || Boolean.TRUE.equals(prnGiven));
    }

    public boolean isAdministrationDue(
        AssignmentState assignmentState,
        OrderAdministration orderAdministration) {
        BehaviorEntry behaviorEntry = (orderAdministration != null) ?
            orderAdministration.getObservedBehavior() : null;
        AdministrationCode resultCode = (orderAdministration != null) ?
            orderAdministration.getResultCodeDef() : null;
        boolean result;

        // Checks run in this order: observed behavior, a result code that needs a progress note, a
        // future assignment, the PRN setting, then the due-later status. Example: a PRN task with
        // no administration, not future, and requireProgressNoteForPrn true gives true.
        if (behaviorEntry != null && Boolean.TRUE.equals(behaviorEntry.getObserved())) {
            result = true;
        } else if (resultCode != null && resultCode.isProgressNoteRequired()) {
            result = true;
        } else if (assignmentState.isFuture()) {
            result = true;
        } else if (TaskSchedule.ScheduleType.PRN == getSchedule().getType()) {
            // A missing configuration means a PRN does not need a progress note.
            OrderAdministrationConfiguration orderAdministrationConfiguration = assignmentState.visit.getOrderAdministrationConfiguration();
            if (orderAdministrationConfiguration != null) {
                result = Boolean.TRUE.equals(orderAdministrationConfiguration.getRequireProgressNoteForPrn());
            } else {
                result = false;
            }
        } else {
            result = TaskStatus.DUE_LATER == getTaskStatus();
        }

        return result;
    }

    public static boolean isStandardPromptWithValue(LastRecordedEntry lastRecordedEntry) {
        // Checks for StandardPrompts with value.
        return lastRecordedEntry.getType() != null;
    }

    public boolean requiresReview(final AssignmentState assignmentState) {

        final OrderAdministration orderAdministration;
        // Only a YES answer passes an administration, creating one if needed. Otherwise null is
        // passed, which skips the behavior and result-code checks in isAdministrationDue.
        if (promptAnswer == PromptAnswer.YES) {
            orderAdministration = getOrCreateTaskResult();
        } else {
            orderAdministration = null;
        }
        // Any single condition is enough. Custom prompts count only when the list is neither null
        // nor empty.
        return !AppUtils.isNullOrEmpty(requiredCustomPrompts)
            || Boolean.TRUE.equals(lastScheduledForUntilFinished) ||
            isAdministrationDue(assignmentState, orderAdministration)
            || hasDoseInstruction() || getActiveOrder().getBodySiteDocumentationRequired()
            || hasBehaviorObserved() || hasBehaviorLookback();
    }

    public boolean hasOrderBarcode() {
        // TextUtils.isEmpty treats both null and "" as having no barcode.
        return getLaboratoryOrder() != null && !TextUtils.isEmpty(getLaboratoryOrder().getBarcode());
    }

    /** A laboratory task: its order sits in the laboratory slot. */
    public boolean isLaboratory() {
        return getLaboratoryOrder() != null;
    }

    public static boolean isObservationWithValue(TypedSlidingScale typedSlidingScale) {
        return typedSlidingScale.getSlidingScale() != null;
    }

    public boolean isDocumented() {
        // A DOCUMENTED task still waiting for follow-up does not count as documented.
        return getTaskStatus() == TaskStatus.DOCUMENTED && getFollowUpStatus() != FollowUpStatus.PENDING_FOLLOW_UP;
    }

    public static int compareByTaskDate(MedicationTask x, MedicationTask y) {
        // Orders by start date, earliest first. Both schedules need a start date.
        return x.getSchedule().getStartDate().compareTo(y.getSchedule().getStartDate());
    }

    @Override
    public String getLabel(int taskStat) {
        // The argument is ignored; the label is the current status string.
        return getTaskStatus().getStatusStr();
    }

    @Override
    public String describe() {
        // Parts are joined with no separators, and a null part appears as "null" under string
        // concatenation.
        return getDisplayName() + getDirections() + getSuffix();
    }

    public static int compareByPriority(MedicationTask x, MedicationTask y) {
        // Sorts by status constant order, then by display name ignoring case.
        int statusComparison =
            Integer.compare(x.getTaskStatus().ordinal(), y.getTaskStatus().ordinal());
        if (statusComparison != 0) {
            return statusComparison;
        } else {
            return x.getDisplayName().compareToIgnoreCase(y.getDisplayName());
        }
    }

    public static int compareByPendingState(MedicationTask x, MedicationTask y) {
        // Boolean.compare puts false first, so undocumented tasks sort ahead of documented ones.
        int isDocumentedComparison =
            Boolean.compare(x.isDocumented(), y.isDocumented());
        if (isDocumentedComparison != 0) {
            return isDocumentedComparison;
        } else {
            return x.getDisplayName().compareToIgnoreCase(y.getDisplayName());
        }
    }

    /** The administration being documented for this task (created when missing). */
    public OrderAdministration getAdministration() {
        // Returns the same object as getOrderAdministration and getCurrentAdministration.
        return getOrCreateTaskResult();
    }

    public OrderAdministration getOrderAdministration() {
        return getOrCreateTaskResult();
    }

    /** Forgets the answer and the administration entered so far. */
    public void reset() {
        // The next getOrCreateTaskResult call then creates a fresh administration.
        promptAnswer = null;
        clearTaskResult();
    }

    /** The unit of the dose, e.g. "tablet". */
    public String getUnit() {
        return dose == null ? null : dose.getUnitOfMeasure();
    }

    public boolean hasDoseQuantity() {
        // A dose whose quantity cannot be parsed counts as having no quantity.
        return dose != null && dose.parseQuantity() != null;
    }

    /** The earliest time a PRN may be given again, in the default zone, or null. */
    public pe.time.DateFormatter getNextDueTime() {
        return nextAllowableAdministrationDate == null ? null : pe.time.DateFormatter.of(
            DateTime.ofEpochMilli(nextAllowableAdministrationDate.toEpochMilli()), DateTimes.defaultZone);
    }

    /** Vital signs or standard prompts to document alongside the administration. */
    public boolean hasSupplementaryDocumentation() {
        // Reading the standard prompts here also filters the stored list.
        return hasRequiredObservation() || !AppUtils.isNullOrEmpty(getSortedStandardPrompts());
    }

    /** Needs review under the current session's assignment (see requiresReview). */
    @Override
    public boolean isReviewNeeded() {
        // Uses the resident manager's filter state as the assignment state.
        return requiresReview(ResidentManager.INSTANCE.filterState);
    }

    /** The administration being documented for this task (created on first use). */
    public OrderAdministration getCurrentAdministration() {
        return getOrCreateTaskResult();
    }

    /** The body location is asked when the order requires it and the dose is given (YES) or was acknowledged. */
    public boolean requiresRequiredPrompt(PromptAnswer answer, boolean acknowledged) {
        MedicationOrder order = getActiveOrder();
        // Unlike isPromptAnswerYesOrPrnGiven, this returns false for a missing order instead of
        // failing.
        return (answer == PromptAnswer.YES || acknowledged) && order != null
            && Boolean.TRUE.equals(order.getBodySiteDocumentationRequired());
    }

    /** The order task's id: the warnings tab asks for the task's overdose alerts by it. */
    public String getOrderText() {
        return getTaskId();
    }

    /** The resident's patient id, if any: the warnings tab loads the resident's allergies with it. */
    public pe.stream.Optional<Integer> getOptionalId() {
        return getPatientIdOption();
    }

    /** The id of this PRN (behavior) task's order, handed to the linked service documentation. */
    public Integer getBehaviorId() {
        return getSortKey();
    }
    /** A PRN not yet allowed again: its card takes effect at the next allowable time (buttons and count hidden). */
    public boolean hasEffectiveTime() {
        pe.time.DateFormatter next = getNextDueTime();
        // The next time must be strictly later than now; a time equal to now gives false.
        return next != null && next.isAfter(DateTimes.now());
    }

    /** When the card takes effect (the next allowable administration), formatted; null without one. */
    public String getEffectiveTime() {
        pe.time.DateFormatter next = getNextDueTime();
        // Formatted with the shared date-time pattern.
        return next == null ? null : next.format(DateTimes.dateTimeFormat);
    }

    /** The removal reminder of an apply task falls at the next administration (the remove task). */
    public pe.time.DateFormatter getReminderTime() {
        // A null timestamp gives null; otherwise the moment is shown in the default zone.
        return nextAdministrationTimestamp == null ? null : pe.time.DateFormatter.of(
            DateTime.ofEpochMilli(nextAdministrationTimestamp.toEpochMilli()), DateTimes.defaultZone);
    }

    /** OVERDUE once the reminder time has passed, else DUE_LATER; UNKNOWN without a time. */
    public TaskStatus getReminderStatus() {
        pe.time.DateFormatter at = getReminderTime();
        // Example: reminder at 09:00 and now 10:00 gives OVERDUE. A reminder exactly at now is not
        // before it, so it gives DUE_LATER.
        return at == null ? TaskStatus.UNKNOWN : at.isBefore(DateTimes.now()) ? TaskStatus.OVERDUE : TaskStatus.DUE_LATER;
    }

    /** No dose quantity is ordered, so the amount taken is not tracked. */
    public boolean isAmountNotTracked() {
        return !hasDoseQuantity();
    }

    /** The dispense count is hidden while the card is not yet in effect. */
    public boolean hidesDispenseCount() {
        // Follows hasEffectiveTime exactly.
        return hasEffectiveTime();
    }
}
