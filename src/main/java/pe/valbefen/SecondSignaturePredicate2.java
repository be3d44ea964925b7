package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import pe.ralvolor.ControlType;
import app.documentation.QuestionResponse;

/**
 * Matches question responses whose control type is SECOND_SIGNATURE. It holds no state, so the
 * shared INSTANCE serves all callers.
 */
public final class SecondSignaturePredicate2 implements com.annimon.stream.function.Predicate {
  public static final SecondSignaturePredicate2 INSTANCE = new SecondSignaturePredicate2();

  @Override
  public final boolean test(Object o) {
    QuestionResponse questionResponse = (QuestionResponse) o;

    int index = ServiceDocumentationFragment.ZERO_INDEX;
    return questionResponse.getControlType() == pe.synevia.QuestionType.SECOND_SIGNATURE;
  }
}
