package app.documentation;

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

/**
 * Documentation entry for one service task, mapped to JSON through Gson; responses hold the
 * answers.
 */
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

	@Expose
	@SerializedName("effectiveDate")
	private String effectiveDate;

	@Expose
	@SerializedName("enteredDate")
	private pe.ya.d enteredDate;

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
	private pe.ya.d strikeoutDate;

	@Expose
	@SerializedName("strikeoutBy")
	private String strikeoutBy;

	@Expose
	@SerializedName("strikeoutReason")
	private String strikeoutReason;

	@SkipField
	private transient boolean controlled;

	@Expose
	@SerializedName("responses")
	private List<QuestionResponse> responses = null;

	/**
	 * Sets the effective date from the schedule and the current assignment state. Only
	 * effectiveDate is written; the enteredDate field is left as it was.
	 */
	public void applyEnteredDate(TaskSchedule schedule, pe.ya.p zone,
															 AssignmentState nowState) {
			pe.ya.s enteredDate;

			pe.ya.s optimalAdminDate = nowState.visit.getRange();

			// The timeframe is judged on the visit's range, not on the current time.
			final boolean fromPrevShift = AssignmentState.Timeframe.PREVIOUS == nowState.getTimeframe(optimalAdminDate);
			if (fromPrevShift) {
				// Previous-shift documentation takes the scheduled date, or the day after
				// the current range for QShift, PRN and duration tasks
				if (schedule.getType() == TaskSchedule.ScheduleType.SCHEDULED) {
					enteredDate = schedule.getScheduledDate();
				} else if ((schedule.getType() == TaskSchedule.ScheduleType.QSHIFT) ||
						(schedule.getType() == TaskSchedule.ScheduleType.PRN) ||
						(schedule.getType() == TaskSchedule.ScheduleType.DURATION)) {
					enteredDate = pe.ya.s.Z(nowState.getNowRange(), zone).T(1L);
				} else {
					// Other schedule types from a previous shift fall back to now.
					enteredDate = DateTimes.now();
				}

			} else {
				enteredDate = DateTimes.now();
			}

			// Stored through setEffectiveDateTime, so the value is formatted in UTC.
			this.setEffectiveDateTime(pe.ya.d.t(enteredDate));
		}

	/**
	 * Builds the printable summary: author line, scheduled and effective dates, then the behavior
	 * answers as item 1 and the intervention answers as item 2.
	 */
	public String buildDocumentationText(TaskSchedule schedule, ServiceTask serviceTask){
		StringBuilder requestText = new StringBuilder();
		// enteredDate must be set before this is called, since it is formatted first.
		requestText.append(String.format("Documented On: %s - By: %s", DateTimes.dateTimeAmPmFormatter.a(getEnteredDateTime()),enteredBy));

		// The position is appended only when known; otherwise the author line ends at the name.
		if(enteredByPosition!=null){
			requestText.append(", ");
			requestText.append(enteredByPosition);
		}
		requestText.append(System.lineSeparator());
		requestText.append(System.lineSeparator());

		requestText.append("Scheduled Date: " + describeScheduledDate(schedule));
		requestText.append(System.lineSeparator());

		requestText.append("Effective Date: ");
		requestText.append(DateTimes.dateTimeAmPmFormatter.a(getEffectiveDateTime()));
		requestText.append(System.lineSeparator());
		requestText.append(System.lineSeparator());

		// First response whose control is a behavior pick list
		final pe.k3.o behaviorStream = pe.k3.o.h(responses);
		final Iterator behaviorIterator = new pe.o3.d<>(behaviorStream.a, IsBehaviorPickListQuestion.INSTANCE);
		final pe.k3.n behaviorPickListOpt;
		if (behaviorIterator.hasNext()) {
			behaviorPickListOpt = new pe.k3.n<>(behaviorIterator.next());
		} else {
			behaviorPickListOpt = pe.k3.n.a;
		}

		if (behaviorPickListOpt.c()) {
			// The matched response must carry a non-null multiResponses list, or the loop below
			// throws.
			final List<ResponseGroup> groups = ((QuestionResponse) behaviorPickListOpt.a()).getMultiResponses();
			requestText.append(String.format("1. %s", ((QuestionResponse) behaviorPickListOpt.a()).getQuestionText()));
			requestText.append(System.lineSeparator());
			// A group without sub-responses prints its own description; otherwise each
			// sub-response prints on its own line without the group name.
			for (final ResponseGroup group : groups) {
				final List<SubResponse> subResponses = group.getSubResponses();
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

		requestText.append(System.lineSeparator());

		// First response whose control is an intervention pick list
		final pe.k3.o interventionStream = pe.k3.o.h(responses);
		final Iterator interventionIterator = new pe.o3.d<>(interventionStream.a, IsInterventionPickListQuestion.INSTANCE);
		final pe.k3.n interventionPickListOpt;
		if (interventionIterator.hasNext()) {
			interventionPickListOpt = new pe.k3.n<>(interventionIterator.next());
		} else {
			interventionPickListOpt = pe.k3.n.a;
		}

		if (interventionPickListOpt.c()) {
			// Same precondition as the behavior list: multiResponses must be non-null.
			final List<ResponseGroup> groups = ((QuestionResponse) interventionPickListOpt.a()).getMultiResponses();
			requestText.append(String.format("2. %s", ((QuestionResponse) interventionPickListOpt.a()).getQuestionText()));
			requestText.append(System.lineSeparator());
			for (final ResponseGroup group : groups) {
				final List<SubResponse> subResponses = group.getSubResponses();
				if (AppUtils.isNullOrEmpty(subResponses)) {
					requestText.append(group.getDescription());
					requestText.append(System.lineSeparator());
				} else {
					for (final SubResponse subResponse : subResponses) {
						// Unlike behavior answers, each line here is prefixed with the group
						// description, as in "Group - Sub".
						requestText.append(String.format("%s - %s", group.getDescription(), subResponse.getDescription()));
						requestText.append(System.lineSeparator());
					}
				}
			}
		} else if (serviceTask != null && pe.k3.o
				.h(serviceTask.getQuestionnaire().getItems())
				.g(IsInterventionPickListEntry.INSTANCE, 0)) {
			// The questionnaire has an intervention pick list item that was left unanswered
			final pe.k3.o templateStream = pe.k3.o.h(serviceTask.getQuestionnaire().getItems());
			// This predicate tests the same question type as the check above; keep them in step so
			// this search finds the item that check matched.
			final Iterator templateIterator = new pe.o3.d<>(templateStream.a, IsInterventionPickListOption.INSTANCE);
			final pe.k3.n interventionQuestionOpt;
			if (templateIterator.hasNext()) {
				interventionQuestionOpt = new pe.k3.n<>(templateIterator.next());
			} else {
				interventionQuestionOpt = pe.k3.n.a;
			}
			requestText.append(String.format("2. %s", ((QuestionTemplate) interventionQuestionOpt.a()).getQuestionText()));
			requestText.append(System.lineSeparator());
			// Prints the not-required text in place of answers.
			requestText.append(CEApplication.instance.getResources().getString(R.string.documentation_not_required_response));
			requestText.append(System.lineSeparator());
		}

		return requestText.toString();
	}

	public pe.ya.s getEffectiveDateTime() {
		// The stored UTC string is read back and shown in the app's default zone.
		return pe.ya.s.a0(pe.ya.d.B(effectiveDate), DateTimes.defaultZone);
	}

	/**
	 * enteredDate must be non-null here.
	 */
	public pe.ya.s getEnteredDateTime() {
		return pe.ya.s.a0(enteredDate, DateTimes.defaultZone);
	}

	public static boolean isInterventionQuestion(QuestionResponse question) {
		return question.getControlType() == QuestionType.INTERVENTION_PICK_LIST;
	}

	/**
	 * Tests the same type as isInterventionEntry; the two are used by different predicates.
	 */
	public static boolean isInterventionOption(QuestionTemplate templateQuestion) {
		return templateQuestion.getQuestionType() == QuestionType.INTERVENTION_PICK_LIST;
	}

	public static boolean isInterventionEntry(QuestionTemplate templateQuestion) {
		return templateQuestion.getQuestionType() == QuestionType.INTERVENTION_PICK_LIST;
	}

	/**
	 * Static accessor used by EnteredDateComparator.
	 */
	public static pe.ya.d getEnteredDate(ServiceDocumentation serviceDocumentation) {
		return serviceDocumentation.enteredDate;
	}

	/**
	 * Depends on the declaration order of ScheduleType; reordering it changes which type shows a
	 * date.
	 */
	private String describeScheduledDate(TaskSchedule schedule) {
		// The first schedule type is described by its scheduled date
		switch (schedule.getType().ordinal()) {
			case 0: return DateTimes.dateTimeAmPmFormatter.a(schedule.getScheduledDate());
			default: return schedule.getType().getDescription();
		}
	}

	public static boolean isBehaviorQuestion(QuestionResponse question) {
		return question.getControlType() == QuestionType.BEHAVIOR_PICK_LIST;
	}

	/**
	 * Stores the text as given, without the UTC formatting of setEffectiveDateTime.
	 */
	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * Always stores the date in UTC text form, which getEffectiveDateTime reads back.
	 */
	public void setEffectiveDateTime(pe.ya.d effectiveDateTime) {
		this.effectiveDate = DateTimes.formatInUtc(effectiveDateTime);
	}

	public void setEnteredBy(String enteredBy) {
	this.enteredBy = enteredBy;
	}

	public void setEnteredByPosition(String enteredByPosition) {
		this.enteredByPosition = enteredByPosition;
	}

	public void setEnteredDate(pe.ya.d enteredDate) {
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

	public void setStrikeoutDate(pe.ya.d strikeoutDate) {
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

	public String getEnteredBy() {
		return enteredBy;
	}

	public String getEnteredByPosition() {
		return enteredByPosition;
	}

	public pe.ya.d getEnteredDate() {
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

	public pe.ya.d getStrikeoutDate() {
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

	/**
	 * True when no strikeout date has been set.
	 */
	public boolean isStrikeoutDateMissing() {
		return getStrikeoutDate() == null;
	}
}
