package pe.taltevo;

import pe.l3.i;

/**
 * A generic predicate that returns true if the item is active.
 * @see ServiceDocumentation#isControlled()
 */
public final class ItemActivePredicate implements i<DocumentationItemModel>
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
