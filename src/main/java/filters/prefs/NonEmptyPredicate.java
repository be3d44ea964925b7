/*
 * Keeps strings of length above zero; getNonCompatibleVersions uses it to drop empty segments, and
 * a non-String input throws ClassCastException.
 */
package filters.prefs;

import com.annimon.stream.function.Predicate;

public final class NonEmptyPredicate implements Predicate {
  public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

  @Override
  public final boolean test(Object obj) {
    String str = (String) obj;
    int flag = AppPreferences.DEFAULT_FLAG;
    return !str.isEmpty();
  }
}
