/*
 * Stream filter that keeps a QuestionResponse whose control type is the behavior pick list; any
 * other object throws ClassCastException.
 */
package app.documentation;

import com.annimon.stream.function.Predicate;

public final class IsBehaviorPickListQuestion implements Predicate {

  public static final IsBehaviorPickListQuestion INSTANCE = new IsBehaviorPickListQuestion();

  @Override
  public final boolean test(Object response) {
    return ServiceDocumentation.isBehaviorQuestion((QuestionResponse) response);
  }

}
