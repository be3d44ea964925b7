/*
 * Tests whether a standard response applies to the item's question, reading the MDS flag for MDS
 * questions and the follow-up flag otherwise.
 */
package pe.taltevo;

import pe.dorberel.StandardResponse;
import com.annimon.stream.function.Predicate;

/**
 * A choice visibility predicate.
 */
public final class ChoiceVisibilityPredicate implements Predicate<StandardResponse>
{
  @Override
  public final boolean test(StandardResponse input)
  {
    return item.entry.isMdsQuestion() ? input.getResponseForMDSQuestions() : input.getResponseForFollowUpQuestions();
  }

  public ChoiceVisibilityPredicate(DocumentationItem item)
  {
    this.item = item;
  }

  public final DocumentationItem item;
}
