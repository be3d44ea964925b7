/*
 * Predicate that accepts a QuestionTemplate only when its stored control type resolves to
 * SECOND_SIGNATURE.
 */
package pe.synevia;

import com.annimon.stream.function.Predicate;

public final class SecondSignatureFilter implements Predicate<QuestionTemplate> {

  public static final SecondSignatureFilter INSTANCE = new SecondSignatureFilter();

  public final boolean test(QuestionTemplate questionTemplate) {
    return questionTemplate.getQuestionType() == QuestionType.SECOND_SIGNATURE;
  }
}
