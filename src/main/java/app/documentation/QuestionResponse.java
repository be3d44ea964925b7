/*
 * Holds one answer to a documentation question in a form Gson can map: the question id, the
 * control type as a string, the typed value as text, integer or decimal, blood pressure and score
 * fields, a picked option, chosen options and grouped responses. Fields marked SkipField carry
 * local state such as edit flags, notes, report switches, visibility and an attachment. Many thin
 * aliases map the names the input screens use onto these fields, so a single field can be reached
 * through several accessors. The decimal is stored as trimmed text and parsed back on read, copyOf
 * copies every field, and equals and hashCode compare a fixed subset.
 */
package app.documentation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import filters.medication.AdministrationCode;
import pe.f5.SkipField;
import pe.synevia.QuestionType;

public class QuestionResponse  implements Serializable {

	@SerializedName("questionId")
	@Expose
	private Integer questionId;
	
	/**
	 * Stored as text: setControlType writes getTypeStr of a QuestionType, setControlTypeString
	 * writes any string unchecked, and getControlType converts it back through QuestionType.of on
	 * each call.
	 */
	@SerializedName("controlType")
	@Expose
	private String controlType;

	@SerializedName("questionText")
	@Expose
	private String questionText;
	
	@SerializedName("response")
	@Expose
	private String response;

	@SerializedName("method")
	@Expose
	private String method;

	@SerializedName("valueInteger")
	@Expose
	private Integer valueInteger;

	/**
	 * A decimal held as text: setValueDouble stores it with trailing zeros trimmed and
	 * getValueDouble parses it with Double.valueOf, so a non-numeric string that arrives through
	 * Gson makes the getter throw NumberFormatException.
	 */
	@SerializedName("valueDouble")
	@Expose
	private String valueDouble;

	@SerializedName("valueString")
	@Expose
	private String valueString;

	/**
	 * Blood pressure parts; setFirstIntegerValue writes the diastolic value and
	 * setSecondIntegerValue the systolic value.
	 */
	@SerializedName("diastolicValue")
	@Expose
	private Integer diastolicValue;

	@SerializedName("systolicValue")
	@Expose
	private Integer systolicValue;

	/**
	 * The five score fields are read under other names by getRestScore, getLanguageSetting,
	 * getInterventionScore, getDescriptorScore and getActivityScore, in the order the fields are
	 * declared.
	 */
	@SerializedName("breathing")
	@Expose
	private Integer breathing;

	@SerializedName("negativeVocalization")
	@Expose
	private Integer negativeVocalization;

	@SerializedName("facialExpression")
	@Expose
	private Integer facialExpression;

	@SerializedName("bodyLanguage")
	@Expose
	private Integer bodyLanguage;

	@SerializedName("consolability")
	@Expose
	private Integer consolability;

	@SerializedName("optionValue")
	@Expose
	private Integer optionValue;

	@SerializedName("optionText")
	@Expose
	private String optionText;

	/**
	 * Local edit-state flags that are not serialized but still take part in equals, hashCode and
	 * copyOf; isPrevious reads controlled.
	 */
	@SkipField
	private boolean controlled;

	@SkipField
	private boolean edited;

	@SkipField
	private boolean reviewed;

	/**
	 * Local numbers that equals and hashCode compare and that isIncomplete counts as parts of an
	 * answer.
	 */
	@SkipField
	private Double primaryValue;

	@SkipField
	private Double secondaryValue;

	/**
	 * Boxed flags where null reads as false through isReadOnly and isHidden; neither enters equals
	 * or hashCode.
	 */
	@SkipField
	private Boolean readOnly;

	@SkipField
	private Boolean hidden;

	/**
	 * primaryNote counts toward isIncomplete and secondaryNote does not; setFirstInputText and
	 * setSecondInputText write them directly.
	 */
	@SkipField
	private String primaryNote;

	@SkipField
	private String secondaryNote;

	/**
	 * Copied by copyOf but ignored by equals, hashCode and isIncomplete.
	 */
	@SkipField
	private AdministrationCode attachment;

	@SkipField
	private Boolean expanded;

	/** Progress note options: A = show on the 24-hour report, B = show on the shift report; U = not applicable. */
	@SkipField
	private boolean flagA, flagB, flagU;

	/** The typed text (valueString), the picked option's value and its text, under the names the inputs use. */
	public String getTextValue() { return getValueString(); }

	public void setTextValue(String text) { setValueString(text); }

	public void setSelectedValue(Integer value) { setOptionValue(value); }

	public void setSelectedDescription(String text) { setOptionText(text); }

	/**
	 * Parses the stored decimal text on each call and gives null when nothing is stored.
	 */
	public Double getNumericValue() { return getValueDouble(); }

	public Double getFirstValue() { return getPrimaryValue(); }

	public void setFirstValue(Double value) { setPrimaryValue(value); }

	public Double getSecondValue() { return getSecondaryValue(); }

	public void setSecondValue(Double value) { setSecondaryValue(value); }

	/** Progress note switches: A is "show on the 24-hour report", B "show on the shift report"; draft stays local. */
	@SkipField
	private Boolean draft;

	public Boolean getDraft() { return draft; }

	public void setDraft(Boolean draft) { this.draft = draft; }

	/**
	 * Boxes the primitive flag, so the result is never null.
	 */
	public Boolean getShowOn24HourReport() { return flagA; }

	public void setShowOn24HourReport(boolean show) { this.flagA = show; }

	public Boolean getShowOnShiftReport() { return flagB; }

	public void setShowOnShiftReport(boolean show) { this.flagB = show; }

	/** The key of a supplementary answer that names no vital sign (local). */
	@SkipField
	private String code;

	public String getCode() { return code; }

	public void setCode(String code) { this.code = code; }

	/**
	 * Same value as getControlType; setType and setQuestionType below both store the type's string
	 * form.
	 */
	public QuestionType getType() { return getControlType(); }

	public void setType(QuestionType type) { setControlType(type); }

	public void setQuestionType(QuestionType type) { setControlType(type); }

	public boolean getFlagA() { return flagA; }

	public void setFlagA(boolean flagA) { this.flagA = flagA; }

	public boolean getFlagB() { return flagB; }

	public void setFlagB(boolean flagB) { this.flagB = flagB; }

	/**
	 * isSkipped reads this same flag.
	 */
	public boolean isFlagU() { return flagU; }

	public void setFlagU(boolean flagU) { this.flagU = flagU; }

	/**
	 * Grouped pick-list answers; buildDocumentationText prints them, and getDetails/setDetails
	 * expose the same list.
	 */
	@SerializedName("multiResponses")
	@Expose
	private List<ResponseGroup> multiResponses = null;

	@SerializedName("multiOptions")
	@Expose
	private List<QuestionOption> multiOptions = null;

	/**
	 * No-argument constructor used by copyOf; every field starts null or false.
	 */
	public QuestionResponse() {
		super();
	}

	public QuestionResponse(Integer questionId) {
		super();
		this.questionId=questionId;
	}

	/**
	 * The Boolean returned is never null, because a null field compares unequal to TRUE.
	 */
	public Boolean isHidden() {
		return Boolean.TRUE.equals(hidden);
	}

  public Boolean isReadOnly() {
    return Boolean.TRUE.equals(readOnly);
  }

	public Integer getSystolicValue() {
		return systolicValue;
	}

	/**
	 * For example, a stored "12.5" returns 12.5 and a null field returns null.
	 */
	public Double getValueDouble() {
		String valueDouble = this.valueDouble;
		return valueDouble != null ? Double.valueOf(valueDouble) : null;
	}

	public Integer getValueInteger() {
		return valueInteger;
	}

	public String getValueString() {
		return valueString;
	}

	/**
	 * Null input gives null. Lists and the attachment are assigned by reference, so the copy and
	 * the source share them, and an edit to one list shows in both.
	 */
	public static QuestionResponse copyOf(QuestionResponse fromQuestionResponse) {
		if(fromQuestionResponse == null){
			return null;
		}

		// Every declared field, serialized or local, is copied here, so a field added to the class
		// must be added here too.
		QuestionResponse response = new QuestionResponse();
		response.questionId = fromQuestionResponse.questionId;
		response.controlType = fromQuestionResponse.controlType;
		response.questionText = fromQuestionResponse.questionText;
		response.response = fromQuestionResponse.response;
		response.method = fromQuestionResponse.method;
		response.valueInteger = fromQuestionResponse.valueInteger;
		response.valueDouble = fromQuestionResponse.valueDouble;
		response.valueString = fromQuestionResponse.valueString;
		response.diastolicValue = fromQuestionResponse.diastolicValue;
		response.systolicValue = fromQuestionResponse.systolicValue;
		response.breathing = fromQuestionResponse.breathing;
		response.negativeVocalization = fromQuestionResponse.negativeVocalization;
		response.facialExpression = fromQuestionResponse.facialExpression;
		response.bodyLanguage = fromQuestionResponse.bodyLanguage;
		response.consolability = fromQuestionResponse.consolability;
		response.optionValue = fromQuestionResponse.optionValue;
		response.optionText = fromQuestionResponse.optionText;
		response.controlled = fromQuestionResponse.controlled;
		response.edited = fromQuestionResponse.edited;
		response.reviewed = fromQuestionResponse.reviewed;
		response.primaryValue = fromQuestionResponse.primaryValue;
		response.secondaryValue = fromQuestionResponse.secondaryValue;
		response.attachment = fromQuestionResponse.attachment;
		response.multiOptions = fromQuestionResponse.multiOptions;
		response.primaryNote = fromQuestionResponse.primaryNote;
		response.secondaryNote = fromQuestionResponse.secondaryNote;
		response.multiResponses = fromQuestionResponse.multiResponses;
		response.flagA = fromQuestionResponse.flagA;
		response.flagB = fromQuestionResponse.flagB;
		response.flagU = fromQuestionResponse.flagU;
		response.draft = fromQuestionResponse.draft;
		response.code = fromQuestionResponse.code;
		response.hidden = fromQuestionResponse.hidden;
		response.readOnly = fromQuestionResponse.readOnly;
		response.expanded = fromQuestionResponse.expanded;

		return response;
	}

	/**
	 * Branches on the ordinal of the type passed in, not on this response's stored controlType, so
	 * the caller decides the form, and reordering the QuestionType constants changes every branch.
	 * A type in the first group gives the decimal as text: a stored "12.5" gives "12.5", and an
	 * unset value gives the string "null" because String.valueOf receives a null object. The
	 * integer group behaves the same way. Any other type returns valueString, which may be null. A
	 * null type throws.
	 */
	public String getResponseAsString(QuestionType controlType){

		// Ordinals of control types holding decimal values, then integer values
		switch (controlType.ordinal()) {
        case 4:
        case 22:
        case 6:
        case 7:
        case 9:
        case 16:
        case 17:
			return String.valueOf(getValueDouble());
        case 10:
        case 12:
        case 13:
			return String.valueOf(getValueInteger());
        default:
        	return getValueString();
		}
	}

	public boolean isControlled() {
		return controlled;
	}

	public boolean isEdited() {
		return edited;
	}

  public boolean isReviewed() {
    return reviewed;
  }

	public void setBodyLanguage(Integer bodyLanguage) {
		this.bodyLanguage = bodyLanguage;
	}

	public void setBreathing(Integer breathing) {
		this.breathing = breathing;
	}

	public void setConsolability(Integer consolability) {
		this.consolability = consolability;
	}

	/**
	 * Stores getTypeStr of the type; a null type throws NullPointerException.
	 */
	public void setControlType(QuestionType controlType) {
		this.controlType = controlType.getTypeStr();
	}

	public void setControlTypeString (String controlType){
		this.controlType = controlType;
	}

	public void setDiastolicValue(Integer diastolicValue) {
		this.diastolicValue = diastolicValue;
	}


	public void setExpanded(Boolean expanded) {
		this.expanded = expanded;
	}


	public void setFacialExpression(Integer facialExpression) {
		this.facialExpression = facialExpression;
	}

	public void setControlled(boolean controlled) {
		this.controlled = controlled;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setMultiOptions(List<QuestionOption> multiOptions) {
		this.multiOptions = multiOptions;
	}

	public void setMultiResponses(List<ResponseGroup> multiResponses) {
		this.multiResponses = multiResponses;
	}

	public void setNegativeVocalization(Integer negativeVocalization) {
		this.negativeVocalization = negativeVocalization;
	}

	public void setEdited(boolean edited) {
		this.edited = edited;
	}

	public void setOptionText(String optionText) {
		this.optionText = optionText;
	}

	public void clearValueDouble() {
		this.valueDouble = null;
	}

	public void setOptionValue(Integer optionValue) {
		this.optionValue = optionValue;
	}

	public void setPrimaryValue(Double primaryValue){
    	this.primaryValue = primaryValue;
	}

	public Integer getBodyLanguage() {
		return bodyLanguage;
	}


	public void setQuestionId(Integer questionId) {
		this.questionId = questionId;
	}

	public Integer getBreathing() {
		return breathing;
	}


	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	public Integer getConsolability() {
		return consolability;
	}

	public void setResponse(String response) {
		this.response = response;
	}
	
	/**
	 * Requires the exact QuestionResponse class, so an instance of a subclass is never equal.
	 * valueDouble is compared as stored text. readOnly, hidden, attachment, expanded, flagA/B/U,
	 * draft, code, multiOptions and multiResponses are ignored, so two answers that differ only in
	 * their chosen options are equal.
	 */
	@Override
	public boolean equals(Object o) {
		
		if(this == o) {
			return true;
		}
		
		if (o == null || o.getClass() != QuestionResponse.class){
			return false;
		}
		
		QuestionResponse variable = (QuestionResponse) o;
		
		return (controlled == variable.controlled && 
				edited == variable.edited &&
				reviewed == variable.reviewed &&
				Objects.equals(questionId, variable.questionId) && 
				Objects.equals(controlType, variable.controlType)&&
				Objects.equals(questionText, variable.questionText) &&
				Objects.equals(this.response, variable.response) &&
				Objects.equals(method, variable.method) &&
				Objects.equals(valueInteger, variable.valueInteger) &&
				Objects.equals(valueDouble, variable.valueDouble) &&
				Objects.equals(valueString, variable.valueString) &&
				Objects.equals(diastolicValue, variable.diastolicValue) &&
				Objects.equals(systolicValue, variable.systolicValue)&&
				Objects.equals(breathing, variable.breathing) && 
				Objects.equals(negativeVocalization, variable.negativeVocalization) &&
				Objects.equals(facialExpression, variable.facialExpression) &&
				Objects.equals(bodyLanguage, variable.bodyLanguage) &&
				Objects.equals(consolability, variable.consolability) &&
				Objects.equals(optionValue, variable.optionValue) && 
				Objects.equals(optionText, variable.optionText) && 
				Objects.equals(primaryValue, variable.primaryValue) &&
			    Objects.equals(secondaryValue, variable.secondaryValue) &&
				Objects.equals(primaryNote, variable.primaryNote) &&
				Objects.equals(secondaryNote, variable.secondaryNote));
	}

	public void setAttachment(AdministrationCode attachment){
		this.attachment = attachment;
	}

	/**
	 * Converts on each call, so the pick-list predicates see whatever string is stored at that
	 * moment.
	 */
	public QuestionType getControlType() {
        return QuestionType.of(controlType);
    }

	public void setPrimaryNote(String primaryNote){
		this.primaryNote = primaryNote;
	}

    public String getControlTypeString (){
		return controlType;
	}

	public void setSecondaryNote(String secondaryNote) {
		this.secondaryNote = secondaryNote;
	}

	/**
	 * Hashes the same 24 fields that equals compares, so equal answers hash alike; a field added
	 * to one method must be added to the other.
	 */
	@Override
	public int hashCode() {
			return Objects.hash(questionId, controlType, questionText, response, method, valueInteger,valueDouble,valueString,
					diastolicValue,systolicValue,breathing,negativeVocalization,facialExpression,bodyLanguage,consolability,
					optionValue,optionText,controlled,edited,reviewed,primaryValue,secondaryValue,primaryNote,secondaryNote);
	}

	public Integer getDiastolicValue() {
		return diastolicValue;
	}

	public void setSecondaryValue(Double secondaryValue){
		this.secondaryValue = secondaryValue;
	}

	public Boolean getExpanded() {
		return expanded;
	}

	public void setHidden(Boolean hidden){
		this.hidden = hidden;

	}

	public Integer getFacialExpression() {
		return facialExpression;
	}


	public void setReadOnly(Boolean readOnly){
		this.readOnly = readOnly;

	}

    public String getMethod() {
		return method;
	}

	public void setReviewed(boolean reviewed) {
		this.reviewed = reviewed;
	}

	public List<QuestionOption> getMultiOptions() {
		return multiOptions;
	}

	public void setSystolicValue(Integer systolicValue) {
		this.systolicValue = systolicValue;
	}

	public List<ResponseGroup> getMultiResponses() {
		return multiResponses;
	}

	/**
	 * Stores the shortest text: trailing zeros are removed first, then a dangling point. For
	 * example, 12.50 prints as "12.5" and stays so, while 3.0 goes from "3.0" to "3." to "3". A
	 * null value clears the field instead.
	 */
	public void setValueDouble(Double value) {
		if (value == null) { clearValueDouble(); return; }
	  	String str = String.valueOf(value);
	  	str = str.replaceAll("[0]*$", "");
	  	str = str.replaceAll("[.]$", "");
		this.valueDouble = str;
	}

	public void setValueInteger(Integer valueInteger) {
		this.valueInteger = valueInteger;
	}

	public Integer getNegativeVocalization() {
		return negativeVocalization;
	}

	public void setValueString(String valueString) {
		this.valueString = valueString;
	}

	public String getOptionText() {
		return optionText;
	}

	public Integer getOptionValue() {
		return optionValue;
	}

	public Double getPrimaryValue() {
		return primaryValue;
	}

	public Integer getQuestionId() {
		return questionId;
	}

	public String getQuestionText() {
		return questionText;
	}

	public String getResponse() {
		return response;
	}

	public AdministrationCode getAttachment() {
		return attachment;
	}

	public String getPrimaryNote() {
		return primaryNote;
	}

	public String getSecondaryNote() {
		return secondaryNote;
	}

	public Double getSecondaryValue() {
		return secondaryValue;
	}



	/**
	 * The names the documentation inputs use: the typed number (valueDouble/valueInteger); first and
	 * second numeric values (the second is the top field: blood pressure diastolic/systolic, else secondary/primary value); second
	 * signature user name and e-signature (primaryNote/secondaryNote; the verified initials go to
	 * valueString); PAINAD scores in PainadCategory order; the picked option (strike-out reason id)
	 * and typed note; multiOptions as the chosen options; the PAINAD total in valueInteger.
	 */
	public void setDoubleValue(Double value) { setValueDouble(value); }
	public void setIntegerValue(Integer value) { setValueInteger(value); }
	/**
	 * Gives the same result as setDoubleValue, since setValueDouble already clears the field on
	 * null.
	 */
	public void setDoubleW(Double value) { if (value == null) clearValueDouble(); else setValueDouble(value); }
	public void setFirstIntegerValue(Integer value) { setDiastolicValue(value); }
	public void setSecondIntegerValue(Integer value) { setSystolicValue(value); }
	public void setFirstDoubleValue(Double value) { setSecondaryValue(value); }
	public void setSecondDoubleValue(Double value) { setPrimaryValue(value); }
	public Integer getSystolic() { return systolicValue; }
	public Integer getDiastolic() { return diastolicValue; }
	/**
	 * These two write the notes directly; getTextC/getTextD and
	 * getSecondSignatureUser/getSecondSignatureTime read them back.
	 */
	public void setFirstInputText(String text) { primaryNote = text; }
	public void setSecondInputText(String text) { secondaryNote = text; }
	public String getTextC() { return primaryNote; }
	public String getTextD() { return secondaryNote; }
	public String getSecondSignatureUser() { return primaryNote; }
	public String getSecondSignatureTime() { return secondaryNote; }
	public void setInitials(String initials) { setValueString(initials); }
	public Integer getRestScore() { return breathing; }
	public Integer getLanguageSetting() { return negativeVocalization; }
	public Integer getInterventionScore() { return facialExpression; }
	public Integer getDescriptorScore() { return bodyLanguage; }
	public Integer getActivityScore() { return consolability; }
	/**
	 * Boxes the total into valueInteger, so it also shows through getValueInteger and the integer
	 * branch of getResponseAsString.
	 */
	public void setTotalScore(int score) { setValueInteger(score); }
	public Integer getReason() { return optionValue; }
	/**
	 * Reads valueString, the same field that setTextValue and setInitials write.
	 */
	public String getNote() { return valueString; }
	public void setOptions(List<QuestionOption> options) { setMultiOptions(options); }
	public void setSelectedOptions(List<QuestionOption> options) { setMultiOptions(options); }
	public List<QuestionOption> getSelectedOptions() { return multiOptions; }

	/** True when no part of an answer is set. */
	public boolean isIncomplete() {
		// An empty list counts the same as a null one. questionId, controlType, questionText,
		// method, secondaryNote and all local flags are not checked, so a response holding only
		// those still counts as incomplete.
		return valueString == null && valueInteger == null && valueDouble == null && optionValue == null && optionText == null
				&& systolicValue == null && diastolicValue == null && primaryNote == null && response == null && breathing == null
				&& primaryValue == null && secondaryValue == null && negativeVocalization == null && facialExpression == null
				&& bodyLanguage == null && consolability == null
				&& (multiOptions == null || multiOptions.isEmpty()) && (multiResponses == null || multiResponses.isEmpty());
	}

	/** Medication pass: the answer reuses the last recorded reading (controlled), so it is not posted again. */
	public boolean isPrevious() { return controlled; }

	/** Medication pass: the answer is "not applicable" (flag U), so no reading is posted. */
	public boolean isSkipped() { return flagU; }
	/** Medication pass cards: details = the grouped responses, values = the chosen options. */
	public List<ResponseGroup> getDetails() { return multiResponses; }
	/**
	 * Same field as getMultiResponses/setMultiResponses, so either pair sees the list set through
	 * the other.
	 */
	public void setDetails(List<ResponseGroup> details) { multiResponses = details; }
	public List<QuestionOption> getValues() { return multiOptions; }
	public void setValues(List<QuestionOption> values) { multiOptions = values; }

	/** Clears the single-value parts of the answer, keeping details and values. */
	public void reset() {
		// Blood pressure, the score fields, the primary and secondary values, notes and flags
		// survive, so isIncomplete can still be false after a reset.
		response = null; valueInteger = null; valueDouble = null; valueString = null; optionValue = null; optionText = null;
	}
}
