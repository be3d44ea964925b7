package pe.taltevo;

import com.annimon.stream.function.Predicate;

/**
 * A generic predicate that returns true if the item is active.
 * @see ServiceDocumentation#isControlled()
 */
public final class ItemActivePredicate implements Predicate<DocumentationItemModel>
{
  @Override
  public final boolean test(DocumentationItemModel input)
  {
    // Reads the controlled flag, which ItemModelMapper sets from the lookback behavior ids.
    return input.model.isControlled();
  }

  /**
   * The shared instance.
   */
  public static final ItemActivePredicate instance = new ItemActivePredicate();
}
