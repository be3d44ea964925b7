/*
 * Holds one service documentation record as Gson maps it: ids, entered and effective dates, the
 * author, strikeout details and the list of QuestionResponse answers. applyEnteredDate picks the
 * effective date from the schedule and the current shift state and stores it as a UTC string,
 * which getEffectiveDateTime parses back. buildDocumentationText composes a plain-text summary:
 * the author line, the scheduled and effective dates, then the first behavior pick-list answer and
 * the first intervention pick-list answer, found through the predicate classes in this package.
 * Static helpers expose the entered date to the comparator and the control-type tests to the
 * predicates.
 */
package app.documentation;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.Instant;
import com.annimon.stream.operator.ObjFilter;
import pe.stream.Optional;
import com.annimon.stream.Stream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import pe.valsarex.AssignmentState;
import pe.f5.SkipField;
import pe.synevia.QuestionTemplate;
import pe.synevia.QuestionType;
import pe.synevia.ServiceTask;
import pe.synevia.TaskSchedule;
import pe.calnovan.AppUtils;
import pe.calnovan.DateTimes;

public class ServiceDocumentation implements Serializable {

	@Expose
	@SerializedName("serviceDocumentationId")
	private String serviceDocumentationId;

	@Expose
	@SerializedName("serviceTaskId")
	private String serviceTaskId;

	@Expose
	@SerializedName("shiftId")
	private Integer shiftId;

	@Expose
	@SerializedName("serviceRequestId")
	private Integer serviceRequestId;

	@Expose
	@SerializedName("serviceTemplateId")
	private Integer serviceTemplateId;

	@Expose
	@SerializedName("patientId")
	private Integer patientId;

	/**
	 * Kept as text; setEffectiveDateTime writes it and getEffectiveDateTime parses it with
	 * Instant.parse, so a value given to setEffectiveDate must be in a form Instant.parse accepts,
	 * or the getter throws.
	 */
	@Expose
	@SerializedName("effectiveDate")
	private String effectiveDate;

	@Expose
	@SerializedName("enteredDate")
	private Instant enteredDate;

	@Expose
	@SerializedName("enteredBy")
	private String enteredBy;

	@Expose
	@SerializedName("enteredByPosition")
	private String enteredByPosition;

	@Expose
	@SerializedName("taskTime")
	private Integer taskTime;

	@Expose
	@SerializedName("strikeoutDate")
	private Instant strikeoutDate;

	@Expose
	@SerializedName("strikeoutBy")
	private String strikeoutBy;

	@Expose
	@SerializedName("strikeoutReason")
	private String strikeoutReason;

	/**
	 * transient, so neither Java serialization nor Gson's default settings write it.
	 */
	@SkipField
	private transient boolean controlled;

	@Expose
	@SerializedName("responses")
	private List<QuestionResponse> responses = null;

	/**
	 * Writes effectiveDate through setEffectiveDateTime and leaves enteredDate unchanged.
	 */
	public void applyEnteredDate(TaskSchedule schedule, ZoneId zone,
															 AssignmentState nowState) {
			ZonedDateTime enteredDate;

			// The optimal administration time is the state's range placed in the given zone; the
			// schedule type matters only when the state puts that time in the PREVIOUS timeframe.
			ZonedDateTime optimalAdminDate = ZonedDateTime.of(nowState.getRange(), zone);

			final boolean fromPrevShift = AssignmentState.Timeframe.PREVIOUS == nowState.getTimeframe(optimalAdminDate);
			if (fromPrevShift) {
				// Previous-shift documentation takes the scheduled date, or the day after
				// the current range for QShift, PRN and duration tasks
				if (schedule.getType() == TaskSchedule.ScheduleType.SCHEDULED) {
					enteredDate = schedule.getScheduledDate();
				} else if ((schedule.getType() == TaskSchedule.ScheduleType.QSHIFT) ||
						(schedule.getType() == TaskSchedule.ScheduleType.PRN) ||
						(schedule.getType() == TaskSchedule.ScheduleType.DURATION)) {
					// The same local time one day later, e.g. a now-range on the 3rd gives the
					// 4th.
					enteredDate = ZonedDateTime.of(nowState.getNowRange(), zone).plusDays(1L);
				} else {
					// Any other schedule type falls back to the current time, as a current-shift
					// entry does.
					enteredDate = DateTimes.now().value;
				}

			} else {
				enteredDate = DateTimes.now().value;
			}

			// Converting to an Instant and then to epoch milliseconds drops any sub-millisecond
			// part.
			this.setEffectiveDateTime(enteredDate.toInstant());
		}

	/**
	 * enteredDate and effectiveDate must both be set, because both are formatted below. The first
	 * line reads "Documented On: <time> - By: <name>", and a null name prints as "null" through
	 * String.format.
	 */
	public String buildDocumentationText(TaskSchedule schedule, ServiceTask serviceTask){
		StringBuilder requestText = new StringBuilder();
		requestText.append(String.format("Documented On: %s - By: %s", DateTimes.dateTimeAmPmFormatter.formatter().format(getEnteredDateTime()),enteredBy));

		// The position is appended only when it is set, giving "By: name, position".
		if(enteredByPosition!=null){
			requestText.append(", ");
			requestText.append(enteredByPosition);
		}
		requestText.append(System.lineSeparator());
		requestText.append(System.lineSeparator());

		requestText.append("Scheduled Date: " + describeScheduledDate(schedule));
		requestText.append(System.lineSeparator());

		requestText.append("Effective Date: ");
		requestText.append(DateTimes.dateTimeAmPmFormatter.formatter().format(getEffectiveDateTime()));
		requestText.append(System.lineSeparator());
		requestText.append(System.lineSeparator());

		// First response whose control is a behavior pick list
		final Stream behaviorStream = Stream.of(responses);
		// Only the first matching response is used; ObjFilter yields matches lazily, so a single
		// hasNext/next pair finds it without scanning the rest.
		final Iterator behaviorIterator = new ObjFilter<>(behaviorStream.iterator(), IsBehaviorPickListQuestion.INSTANCE);
		final Optional behaviorPickListOpt;
		if (behaviorIterator.hasNext()) {
			behaviorPickListOpt = Optional.of(behaviorIterator.next());
		} else {
			behaviorPickListOpt = Optional.empty();
		}

		if (behaviorPickListOpt.isPresent()) {
			final List<ResponseGroup> groups = ((QuestionResponse) behaviorPickListOpt.get()).getMultiResponses();
			requestText.append(String.format("1. %s", ((QuestionResponse) behaviorPickListOpt.get()).getQuestionText()));
			requestText.append(System.lineSeparator());
			// A matching behavior response must carry multiResponses, because the loop walks that
			// list directly.
			for (final ResponseGroup group : groups) {
				final List<SubResponse> subResponses = group.getSubResponses();
				// A group without sub-responses prints its own description; otherwise only its
				// sub-responses print, one per line, without the group name.
				if (AppUtils.isNullOrEmpty(subResponses)) {
					requestText.append(group.getDescription());
					requestText.append(System.lineSeparator());
				} else {
					for (final SubResponse subResponse : subResponses) {
						requestText.append(subResponse.getDescription());
						requestText.append(System.lineSeparator());
					}
				}
			}
		}

		// This blank line is added even when no behavior response exists.
		requestText.append(System.lineSeparator());

		// First response whose control is an intervention pick list
		final Stream interventionStream = Stream.of(responses);
		final Iterator interventionIterator = new ObjFilter<>(interventionStream.iterator(), IsInterventionPickListQuestion.INSTANCE);
		final Optional interventionPickListOpt;
		if (interventionIterator.hasNext()) {
			interventionPickListOpt = Optional.of(interventionIterator.next());
		} else {
			interventionPickListOpt = Optional.empty();
		}

		if (interventionPickListOpt.isPresent()) {
			final List<ResponseGroup> groups = ((QuestionResponse) interventionPickListOpt.get()).getMultiResponses();
			requestText.append(String.format("2. %s", ((QuestionResponse) interventionPickListOpt.get()).getQuestionText()));
			requestText.append(System.lineSeparator());
			for (final ResponseGroup group : groups) {
				final List<SubResponse> subResponses = group.getSubResponses();
				if (AppUtils.isNullOrEmpty(subResponses)) {
					requestText.append(group.getDescription());
					requestText.append(System.lineSeparator());
				} else {
					for (final SubResponse subResponse : subResponses) {
						// Unlike the behavior section, each intervention line is prefixed with its
						// group, e.g. "Group - Sub".
						requestText.append(String.format("%s - %s", group.getDescription(), subResponse.getDescription()));
						requestText.append(System.lineSeparator());
					}
				}
			}
		} else if (serviceTask != null && Stream
				.of(serviceTask.getQuestionnaire().getItems())
				.anyMatch(IsInterventionPickListEntry.INSTANCE)) {
			// The questionnaire has an intervention pick list item that was left unanswered
			final Stream templateStream = Stream.of(serviceTask.getQuestionnaire().getItems());
			final Iterator templateIterator = new ObjFilter<>(templateStream.iterator(), IsInterventionPickListOption.INSTANCE);
			final Optional interventionQuestionOpt;
			if (templateIterator.hasNext()) {
				interventionQuestionOpt = Optional.of(templateIterator.next());
			} else {
				interventionQuestionOpt = Optional.empty();
			}
			// The anyMatch check and this filter apply the same test, getQuestionType against
			// INTERVENTION_PICK_LIST, to the questionnaire's items, so after that match the
			// Optional holds a template here.
			requestText.append(String.format("2. %s", ((QuestionTemplate) interventionQuestionOpt.get()).getQuestionText()));
			requestText.append(System.lineSeparator());
			// The answer line is a localized string resource read through the application
			// instance.
			requestText.append(CEApplication.instance.getResources().getString(R.string.documentation_not_required_response));
			requestText.append(System.lineSeparator());
		}

		return requestText.toString();
	}

	public ZonedDateTime getEffectiveDateTime() {
		// Parses the stored text on every call and shows it in the default zone; a null or
		// unparseable effectiveDate throws.
		return ZonedDateTime.ofInstant(Instant.parse(effectiveDate), DateTimes.defaultZone.id);
	}

	public ZonedDateTime getEnteredDateTime() {
		// A null enteredDate makes ofInstant throw; getTimeStamp is the null-tolerant read.
		return ZonedDateTime.ofInstant(enteredDate, DateTimes.defaultZone.id);
	}

	public static boolean isInterventionQuestion(QuestionResponse question) {
		// Static, so the stateless predicate singletons can call it; the enum constant is compared
		// by identity.
		return question.getControlType() == QuestionType.INTERVENTION_PICK_LIST;
	}

	public static boolean isInterventionOption(QuestionTemplate templateQuestion) {
		return templateQuestion.getQuestionType() == QuestionType.INTERVENTION_PICK_LIST;
	}

	public static boolean isInterventionEntry(QuestionTemplate templateQuestion) {
		return templateQuestion.getQuestionType() == QuestionType.INTERVENTION_PICK_LIST;
	}

	public static Instant getEnteredDate(ServiceDocumentation serviceDocumentation) {
		// Read by EnteredDateComparator, which calls compareTo on the result, so every
		// documentation it sorts needs an enteredDate.
		return serviceDocumentation.enteredDate;
	}

	/**
	 * Switches on the ordinal of the type: ordinal 0 prints the formatted scheduled date and any
	 * other type prints its description, so reordering the ScheduleType constants changes which
	 * type gets a date.
	 */
	private String describeScheduledDate(TaskSchedule schedule) {
		// The first schedule type is described by its scheduled date
		switch (schedule.getType().ordinal()) {
			case 0: return DateTimes.dateTimeAmPmFormatter.formatter().format(schedule.getScheduledDate());
			default: return schedule.getType().getDescription();
		}
	}

	public static boolean isBehaviorQuestion(QuestionResponse question) {
		return question.getControlType() == QuestionType.BEHAVIOR_PICK_LIST;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public void setEffectiveDateTime(Instant effectiveDateTime) {
		// Converts through epoch milliseconds, dropping any sub-millisecond part, before the UTC
		// formatting.
		this.effectiveDate = DateTimes.formatInUtc(pe.time.DateTime.ofEpochMilli(effectiveDateTime.toEpochMilli()));
	}

	public void setEnteredBy(String enteredBy) {
	this.enteredBy = enteredBy;
	}

	public void setEnteredByPosition(String enteredByPosition) {
		this.enteredByPosition = enteredByPosition;
	}

	public void setEnteredDate(Instant enteredDate) {
		this.enteredDate = enteredDate;
	}

	public void setControlled(boolean controlled) {
		this.controlled = controlled;
	}

	public void setPatientId(Integer patientId) {
		this.patientId = patientId;
	}

	public void setResponses(List<QuestionResponse> responses) {
		this.responses = responses;
	}

	public void setServiceDocumentationId(String serviceDocumentationId) {
		this.serviceDocumentationId = serviceDocumentationId;
	}

	public void setServiceRequestId(Integer serviceRequestId) {
		this.serviceRequestId = serviceRequestId;
	}

	public void setServiceTaskId(String serviceTaskId) {
		this.serviceTaskId = serviceTaskId;
	}

	public void setServiceTemplateId(Integer serviceTemplateId) {
		this.serviceTemplateId = serviceTemplateId;
	}

	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}

	public void setStrikeoutBy(String strikeoutBy) {
		this.strikeoutBy = strikeoutBy;
	}

	public void setStrikeoutDate(Instant strikeoutDate) {
		this.strikeoutDate = strikeoutDate;
	}

	public void setStrikeoutReason(String strikeoutReason) {
		this.strikeoutReason = strikeoutReason;
	}

	public void setTaskTime(Integer taskTime) {
		this.taskTime = taskTime;
	}

	public interface Defaults{int value = initialValue();static int initialValue(){return 0;}}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	/** The author, the author's position and the time of entry, as the history and behavior cards name them. */
	public String getDocumentedBy() {
		return enteredBy;
	}

	public String getDocumentedByTitle() {
		return enteredByPosition;
	}

	public ZonedDateTime getDocumentedDate() {
		return getEnteredDateTime();
	}

	/**
	 * Returns null when enteredDate is missing, where getEnteredDateTime would throw.
	 */
	public pe.time.DateTime getTimeStamp() {
		return enteredDate == null ? null : pe.time.DateTime.ofEpochMilli(enteredDate.toEpochMilli());
	}

	public String getEnteredBy() {
		return enteredBy;
	}

	public String getEnteredByPosition() {
		return enteredByPosition;
	}

	public Instant getEnteredDate() {
		return enteredDate;
	}

	public Integer getPatientId() {
		return patientId;
	}

	public List<QuestionResponse> getResponses() {
		return responses;
	}

	public String getServiceDocumentationId() {
		return serviceDocumentationId;
	}

	public Integer getServiceRequestId() {
		return serviceRequestId;
	}

	public String getServiceTaskId() {
		return serviceTaskId;
	}

	public Integer getServiceTemplateId() {
		return serviceTemplateId;
	}

	public Integer getShiftId() {
		return shiftId;
	}

	public String getStrikeoutBy() {
		return strikeoutBy;
	}

	public Instant getStrikeoutDate() {
		return strikeoutDate;
	}

	public String getStrikeoutReason() {
		return strikeoutReason;
	}

	public Integer getTaskTime() {
		return taskTime;
	}

	public boolean isControlled() {
		return controlled;
	}

	public boolean isStrikeoutDateMissing() {
		return getStrikeoutDate() == null;
	}

	public String getId() {
		return getServiceDocumentationId();
	}

	/** An unscheduled documentation names the template of its task. */
	public void setTaskId(Integer templateId) {
		setServiceTemplateId(templateId);
	}

	/** Who documented last (the entered-by name), as the documentation banner shows it. */
	public String getLastAdminName() {
		return enteredBy;
	}
}
