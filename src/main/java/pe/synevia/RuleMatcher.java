/*
 * Predicate that tests each QuestionRule against one map of responses keyed by question ID, using
 * QuestionRule.matches. The map is held by reference.
 */
package pe.synevia;

import java.util.Map;

import app.documentation.QuestionResponse;
import com.annimon.stream.function.Predicate;

public final class RuleMatcher implements Predicate<QuestionRule> {

  public final Map<Integer, QuestionResponse> questionsById;

  public RuleMatcher(Map<Integer, QuestionResponse> questionsById) {
    this.questionsById = questionsById;
  }

  public final boolean test(QuestionRule rule) {
    return QuestionRule.matches(questionsById, rule);
  }
}
