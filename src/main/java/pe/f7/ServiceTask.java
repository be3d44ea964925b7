/*
 * Represents a service task with no schedule, filled from JSON by Gson through its @Expose and
 * @SerializedName fields and exposed through the InstructionInfo, Describable and
 * ItemLabelProvider contracts. Task identity comes from the template id, the schedule and type are
 * fixed to unscheduled, and status is derived from the locally set timeZone value. Many contract
 * methods return constant null or false values, so callers that sort, label, describe or match
 * keys get no data from this class.
 */
package pe.f7;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.synevia.Questionnaire;
import pe.synevia.TaskSchedule;
import pe.synevia.TaskStatus;
import pe.f5.SkipField;
import pe.stream.Optional;
import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;
import pe.u5.Describable;
import filters.listeners.ItemLabelProvider;

public class ServiceTask extends InstructionInfo implements Serializable, Describable, ItemLabelProvider<Integer> {

    @Expose
    @SerializedName("serviceTemplateId")
    private Integer templateId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("serviceLibraryId")
    private Integer libraryId;

    @Expose
    @SerializedName("serviceLibraryDescription")
    private String libraryDescription;

    @Expose
    @SerializedName("isSchedulingRequired")
    private Boolean isSchedulingRequired;

    @Expose
    @SerializedName("instructions")
    private String instructions;

    @SkipField
    private Integer remoteId;

    @Expose
    @SerializedName("requiresTimeTracking")
    private Boolean requiresTimeTracking;

    @Expose
    @SerializedName("plannedTime")
    private Integer plannedTime;

    @SkipField
    private String timeZone;

    @Expose
    @SerializedName("systemIconName")
    private String systemIconName;

    @Expose
    @SerializedName("questionnaire")
    private Questionnaire questionnaire;

    @Override
    public Integer getSortKey() {
        return null;
    }

    public Boolean getIsSchedulingRequired() {
        return this.isSchedulingRequired;
    }

    public String getLibraryDescription() {
        return this.libraryDescription;
    }

    public Integer getLibraryId() {
        return libraryId;
    }

    public String getSystemIconName() {
        return systemIconName;
    }

    @Override
    public TaskStatus resolveStatus() {

        // Computed afresh on each call from the timeZone field via TaskStatus.of; getStatus
        // delegates here.
        return TaskStatus.of(timeZone);
    }

    @Override
    public boolean matches(InstructionInfo info, TaskGroup.GroupType TYPE) {
        return false;
    }

    @Override
    public String getLabel(int position) {
        return null;
    }


    @Override
    public String describe() {
        return null;
    }

    @Override
    public Boolean isCompleted() {
        // Reports not completed whatever the fields hold.
        return Boolean.FALSE;
    }


    @Override
    public Optional<Integer> getRemoteId() {
        // Optional.ofNullable turns an unset remoteId into an empty Optional rather than null.
        return Optional.ofNullable(remoteId);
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
    public Questionnaire getQuestionnaire() {
        return questionnaire;
    }

    @Override
    public TaskSchedule getSchedule() {
        return createSchedule();
    }

    @Override
    public TaskStatus getStatus() {
        return resolveStatus();
    }

    @Override
    public InstructionInfo getInstructionInfo() {
        // The task serves as its own instruction info, so the returned object shares all state
        // with this one.
        return this;
    }

    @Override
    public Boolean getRequiresTimeTracking() {
        return requiresTimeTracking;
    }

    @Override
    public void setRequiresTimeTracking(Boolean newRequiresTimeTracking) {
        this.requiresTimeTracking = newRequiresTimeTracking;
    }

    @Override
    public TaskSchedule createSchedule() {
        // A new TaskSchedule of type UNSCHEDULED is built on every call, including through
        // getSchedule, so changes to one returned schedule do not reach the next.
        TaskSchedule schedule = new TaskSchedule();
        schedule.setType(TaskSchedule.ScheduleType.UNSCHEDULED);
        return schedule;
    }

    @Override
    public Integer getScheduleId() {
        return null;
    }

    @Override
    public String getKey() {
        // templateId must be set: a null template id makes toString throw NullPointerException,
        // and getTaskId fails the same way.
        return templateId.toString();
    }

    @Override
    public Type getTaskType() {
        return Type.UNSCHEDULED_TASK;
    }

    @Override
    public Boolean hasInstructions() {
        // Only null counts as having no instructions; an empty string still reports true.
        return instructions != null;
    }

    @Override
    public boolean isScheduled() {
        return false;
    }



    @Override
    public String getDescription() {

        return description;
    }

    @Override
    public String getInstructions() {
        return instructions;
    }

    @Override
    public boolean matchesKey(Integer integer) {

        return false;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
    }

    public void setQuestionnaire(Questionnaire instructions) {
        this.questionnaire = instructions;
    }

    public void setIsSchedulingRequired(Boolean isSchedulingRequired) {
        this.isSchedulingRequired = isSchedulingRequired;
    }

    public void setLibraryDescription(String libraryDescription) {
        this.libraryDescription = libraryDescription;
    }

    public void setLibraryId(Integer libraryId) {
        this.libraryId = libraryId;
    }

    public void setSystemIconName(String iconName) {
        this.systemIconName = iconName;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /** An unscheduled task is known by its template id. */
    @Override
    public String getTaskId() {
        return getKey();
    }
}
