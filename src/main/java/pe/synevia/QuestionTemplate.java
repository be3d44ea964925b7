/*
 * Describes one question: its ID, its control type, its text, its answer options, an MDS ADL flag
 * and a maximum answer length. Gson fills these fields from JSON, or the constructors build them
 * from an ID and text, from option lists, or from a QuestionResponse. The control type is stored
 * as its display string and turned back into a QuestionType on each read, so a string QuestionType
 * does not know reads as UNKNOWN. One constructor can work out a numeric control type from the lab
 * test named by the question text.
 */
package pe.synevia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.documentation.QuestionResponse;
import pe.view.ViewUtils2;
import pe.garlania.LabTestType;
import com.annimon.stream.Stream;

/**
 * It defines the type of question (template) that the view should control for drawing it and
 * includes a list of all possible answers and the original question text.
 * A template can also be built from an actual question response.
 */
public class QuestionTemplate implements Serializable {
  
  @SerializedName("questionId")
  @Expose
  private Integer questionId;
  
  @SerializedName("controlType")
  @Expose
  private String controlType;
  
  @SerializedName("questionText")
  @Expose
  private String questionText;
  
  @SerializedName("options")
  @Expose
  private List<AnswerOption> options;
  
  @SerializedName("isMDSADLQuestion")
  @Expose
  private Boolean mdsAdlQuestion;
  
  @SerializedName("maxLength")
  @Expose
  private Integer maxLength;

  public QuestionTemplate() {
    options = new ArrayList<>();
  }
  
  public QuestionTemplate(Integer questionId, String questionText) {
    // The two-argument form never works out a type, so controlType stays unset until
    // setQuestionType is called.
    this(questionId, questionText, false);
  }

  public QuestionTemplate(Integer questionId,
                          String questionText,
                          boolean determineType) {
    this();

    this.questionId = questionId;
    this.questionText = questionText;

    // LabTestType.of(questionText) decides the type. A test needing one numeric field gives
    // NUMERICAL_ENTRY, and one needing two fields gives DOUBLE_NUMERIC. When neither applies, the
    // type is left unset.
    if (determineType) {
      LabTestType testType = LabTestType.of(questionText);
      if (testType.requiresSingleNumericField()) {
        setQuestionType(QuestionType.NUMERICAL_ENTRY);
      } else if (testType.requiresDoubleNumericFields()) {
        setQuestionType(QuestionType.DOUBLE_NUMERIC);
      }

      // The maximum length comes from the NUMERICAL_ENTRY limit whichever branch ran, even when no
      // type was set.
      setMaxLength(ViewUtils2.getMaxLength(QuestionType.NUMERICAL_ENTRY, null));
    }
  }

  public QuestionTemplate(Integer questionId,
                          String questionText,
                          List<AnswerOption> options) {
    this();

    this.questionId = questionId;
    this.questionText = questionText;
    // The given options are copied into this template's own list, so later changes to the caller's
    // list are not seen here. A null list throws NullPointerException.
    this.options.addAll(options);
  }

  public QuestionTemplate(Integer questionId,
                          List<AnswerOption> options) {
    this();

    // No question text is set here, so questionText stays null.
    this.questionId = questionId;
    this.options.addAll(options);
  }

  public QuestionTemplate(QuestionResponse response) {
    // The ID and text come from the response, with no type inference. The control type is then
    // copied straight from the response.
    this(response.getQuestionId(), response.getQuestionText());
    setQuestionType(response.getControlType());
  }

  public void addOption(AnswerOption option) {
    options.add(option);
  }

  public Integer getQuestionId() {
    return questionId;
  }
  
  public void setQuestionId(Integer questionId) {
    this.questionId = questionId;
  }
  
  public QuestionType getQuestionType() {
    return QuestionType.of(this.controlType);
  }
  
  public void setQuestionType(QuestionType questionType) {
    // Stores the display string, so NUMERICAL_ENTRY is kept as "Numerical Entry". A null type
    // throws NullPointerException.
    this.controlType = questionType.getTypeStr();
  }
  
  public String getQuestionText() {
    return questionText;
  }
  
  public void setQuestionText(String questionText) {
    this.questionText = questionText;
  }
  
  public List<AnswerOption> getOptions() {
    return options;
  }
  
  public void setOptions(List<AnswerOption> options) {
    this.options = options;
  }
  
  public Boolean getMdsAdlQuestion() {
    return mdsAdlQuestion;
  }
  
  public void setMdsAdlQuestion(Boolean mdsAdlQuestion) {
    this.mdsAdlQuestion = mdsAdlQuestion;
  }

  /**
   * Max number of characters allowed in a response
   */
  public Integer getMaxLength() {
    return maxLength;
  }
  
  public void setMaxLength(Integer maxLength) {
    this.maxLength = maxLength;
  }

  public void removeReplacedOptions() {
    // Matches are collected first and removed afterwards, so options is not changed while its
    // stream is being read. Each option's flag is unboxed by the filter and so must be non-null.
    // removeAll matches by AnswerOption.equals.
    List<AnswerOption> toRemove = new ArrayList<>();

    Iterator<? extends AnswerOption> it =
        Stream.of(options)
            .filter(AnswerOption::getShouldReplaceWithStandardResponse)
            .iterator();

    while (it.hasNext()) {
      toRemove.add(it.next());
    }

    options.removeAll(toRemove);
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && QuestionTemplate.class == o.getClass()) {
      QuestionTemplate other = (QuestionTemplate) o;
      // options are compared with list equality, which uses AnswerOption.equals. Selection state
      // therefore plays no part in whether two templates are equal.
      return Objects.equals(this.questionId, other.questionId) && Objects.equals(this.controlType, other.controlType) && Objects.equals(this.questionText, other.questionText) && Objects.equals(this.options, other.options) && Objects.equals(this.mdsAdlQuestion, other.mdsAdlQuestion) && Objects.equals(this.maxLength, other.maxLength);
    } else {
      return false;
    }
  }

  public int hashCode() {
    return Objects.hash(questionId, controlType, questionText, options, mdsAdlQuestion, maxLength);
  }

  /** An MDS ADL question takes the standard responses flagged for MDS (its alternate mode). */
  public boolean isMdsQuestion() {
    // A null or false flag both give false.
    return Boolean.TRUE.equals(mdsAdlQuestion);
  }

  public boolean isAlternateMode() {
    return isMdsQuestion();
  }
}
