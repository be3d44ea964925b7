package pe.valbefen;

import java.util.Map;

/**
 * Matches the question ids that have no answer in the map yet.
 */
public final class MapEntryPredicate implements com.annimon.stream.function.Predicate {
  public final Map answers;

  public MapEntryPredicate(Map answers) {
    this.answers = answers;
  }

  @Override
  public final boolean test(Object questionId) {
    return !answers.containsKey(questionId);
  }
}
