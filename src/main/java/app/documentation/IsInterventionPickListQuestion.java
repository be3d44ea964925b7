/*
 * Predicate matching a QuestionResponse whose control type is the intervention pick list;
 * buildDocumentationText uses it for the "2." section.
 */
package app.documentation;

import com.annimon.stream.function.Predicate;

public final class IsInterventionPickListQuestion implements Predicate {

  public static final IsInterventionPickListQuestion INSTANCE = new IsInterventionPickListQuestion();

  @Override
  public final boolean test(Object response) {
    return ServiceDocumentation.isInterventionQuestion((QuestionResponse) response);
  }
}
