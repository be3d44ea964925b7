package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import pe.synevia.RuleLevel;
import pe.synevia.QuestionRule;

/**
 * Matches rule questions whose rule type is ERROR. It is stateless, so INSTANCE is shared.
 */
public final class ErrorStatusPredicate implements com.annimon.stream.function.Predicate {
  public static final ErrorStatusPredicate INSTANCE = new ErrorStatusPredicate();

  @Override
  public final boolean test(Object o) {
    QuestionRule ruleQuestion = (QuestionRule) o;

    int index = ApplyToAllFragment.DEFAULT_INDEX;
    return ruleQuestion.getRuleType() == RuleLevel.ERROR;
  }
}
