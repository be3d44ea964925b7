package pe.taltevo;

import pe.dorberel.StandardResponse;
import com.annimon.stream.function.Predicate;
import app.documentation.QuestionResponse;

/**
 * A predicate for items responses.
 */
public final class MatchesItemPredicate implements Predicate<StandardResponse>
{
  /**
   * The match is exact and case-sensitive, and the response description must be non-null.
   */
  @Override
  public final boolean test(StandardResponse input)
  {
    //answer display text must be the same as the descriptions
    return input.getDescription().equals(item.getResponse());
  }

  public MatchesItemPredicate(QuestionResponse item)
  {
    this.item = item;
  }

  public final QuestionResponse item;
}
