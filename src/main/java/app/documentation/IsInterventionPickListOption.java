/*
 * Predicate that picks the intervention pick-list QuestionTemplate out of the questionnaire items,
 * so its question text can head an unanswered section.
 */
package app.documentation;

import com.annimon.stream.function.Predicate;

import pe.synevia.QuestionTemplate;

public final class IsInterventionPickListOption implements Predicate {

  public static final IsInterventionPickListOption INSTANCE = new IsInterventionPickListOption();

  @Override
  public final boolean test(Object template) {
    return ServiceDocumentation.isInterventionOption((QuestionTemplate) template);
  }
}
