package pe.synevia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.documentation.QuestionResponse;
import com.annimon.stream.function.Predicate;

/**
 * The QuestionRule class represents a rule tied between two questions which may restrict
 * possible values for the answer to one question depending on the value of the other question's
 * answer.
 */
public class QuestionRule implements Serializable, Comparable<QuestionRule> {

  /**
   * The ID of the question by which the range of answers for the object question are restricted.
   */
  @SerializedName("subjectQuestionId")
  @Expose
  private Integer subjectQuestionId;
  
  /**
   * A list of answers to the question defined by subjectQuestion that cause the range of possible
   * answers for the object question to be restricted.
   */
  @SerializedName("subjectRange")
  @Expose
  private List<String> subjectRange;
  
  /**
   * A list of values that constitute the range of options available for the question defined
   * objectQuestionId that are allowed if the answer to the question defined by subjectQuestion is
   * within the range defined by subjectRange.
   */
  @SerializedName("objectRange")
  @Expose
  private List<String> objectRange;
  
  /**
   * The ID of the question to which the list of valid answers is restricted.
   */
  @SerializedName("objectQuestionId")
  @Expose
  private Integer objectQuestionId;
  
  /**
   * Type of rule this is, and thus how to interpret it.
   */
  @SerializedName("ruleType")
  @Expose
  private String ruleType;
  
  /**
   * The explanation for the rule.
   */
  @SerializedName("narrativeText")
  @Expose
  private String narrativeText;
  
  @SerializedName("enforceInverse")
  @Expose
  private Boolean enforceInverse;
  
  /**
   * The ranges start empty so matches() can call contains without a null check. Gson uses this
   * constructor, so the ranges stay empty when the JSON omits them.
   */
  public QuestionRule() {
    subjectRange = new ArrayList<>();
    objectRange = new ArrayList<>();
  }

  public QuestionRule(RuleLevel ruleType) {
    this();
    // The rule type is stored as its type string and converted back to a RuleLevel on each
    // getRuleType call.
    this.ruleType = ruleType.getTypeStr();
  }
  
  public Integer getSubjectQuestionId() {
    return subjectQuestionId;
  }
  
  public void setSubjectQuestionId(Integer subjectQuestionId) {
    this.subjectQuestionId = subjectQuestionId;
  }
  
  public List<String> getSubjectRange() {
    return subjectRange;
  }
  
  public void setSubjectRange(List<String> subjectRange) {
    this.subjectRange = subjectRange;
  }
  
  public List<String> getObjectRange() {
    return objectRange;
  }
  
  public void setObjectRange(List<String> objectRange) {
    this.objectRange = objectRange;
  }
  
  /** The question the rule acts on, under the name the documentation links use. */
  public Integer getScheduleId() {
    return getObjectQuestionId();
  }

  public Integer getObjectQuestionId() {
    return objectQuestionId;
  }
  
  public void setObjectQuestionId(Integer objectQuestionId) {
    this.objectQuestionId = objectQuestionId;
  }

  public RuleLevel getRuleType() {
    return RuleLevel.of(this.ruleType);
  }

  public void setRuleType(RuleLevel ruleType) {
    this.ruleType = ruleType.getTypeStr();
  }
  
  public String getNarrativeText() {
    return narrativeText;
  }
  
  public void setNarrativeText(String narrativeText) {
    this.narrativeText = narrativeText;
  }
  
  public Boolean getEnforceInverse() {
    return enforceInverse;
  }
  
  public void setEnforceInverse(Boolean enforceInverse) {
    this.enforceInverse = enforceInverse;
  }

  /**
   * Ordering is by rule-type priority only. Two rules with equal priority compare as 0 while
   * equals may still be false, so a sorted set keeps only one of them.
   */
  public int compareTo(QuestionRule questionRule) {
    return this.getRuleType().getPriority().compareTo(questionRule.getRuleType().getPriority());
  }

  public static Predicate<QuestionRule> matcher(Map<Integer, QuestionResponse> responses) {
    return new RuleMatcher(responses);
  }

  /**
   * A rule matches only when both the subject and the object question have a response in the map,
   * and each response's option value, turned into text, is in its range. For example, subject
   * value 2 matches subjectRange ["1","2"]. A missing response gives false.
   */
  public static boolean matches(Map<Integer, QuestionResponse> responses, QuestionRule checkRule) {
    boolean match = false;
    QuestionResponse subjectResponse = responses.get(checkRule.getSubjectQuestionId());
    QuestionResponse objectResponse = responses.get(checkRule.getObjectQuestionId());
    if (subjectResponse != null && objectResponse != null) {
      if (checkRule.getSubjectRange().contains(String.valueOf(subjectResponse.getOptionValue())) &&
          checkRule.getObjectRange().contains(String.valueOf(objectResponse.getOptionValue()))) {
        match = true;
      }
    }
    return match;
  }

  /**
   * Equality requires the exact same class, so a subclass instance is never equal. All fields are
   * compared, including the narrative text.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && QuestionRule.class == o.getClass()) {
      QuestionRule other = (QuestionRule) o;
      return Objects.equals(this.subjectQuestionId, other.subjectQuestionId) && Objects.equals(this.subjectRange, other.subjectRange) && Objects.equals(this.objectRange, other.objectRange) && Objects.equals(this.objectQuestionId, other.objectQuestionId) && Objects.equals(this.ruleType, other.ruleType) && Objects.equals(this.narrativeText, other.narrativeText) && Objects.equals(this.enforceInverse, other.enforceInverse);
    } else {
      return false;
    }
  }

  /**
   * Hashes the same fields equals compares, keeping the two consistent.
   */
  public int hashCode() {
    return Objects.hash(subjectQuestionId, subjectRange, objectRange, objectQuestionId, ruleType, narrativeText, enforceInverse);
  }
}
