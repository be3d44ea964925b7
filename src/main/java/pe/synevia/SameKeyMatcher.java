/*
 * Predicate that accepts a SubOption whose sub-option ID equals the ID of the target given at
 * construction, using AnswerOption.hasSameKey.
 */
package pe.synevia;

import app.documentation.SubOption;
import com.annimon.stream.function.Predicate;

public final class SameKeyMatcher implements Predicate<SubOption> {

  public final SubOption target;

  public SameKeyMatcher(SubOption target) {
    this.target = target;
  }

  public final boolean test(SubOption subOption) {
    return AnswerOption.hasSameKey(target, subOption);
  }
}
