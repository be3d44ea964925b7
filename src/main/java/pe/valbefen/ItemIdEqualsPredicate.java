package pe.valbefen;

import java.util.Objects;

import pe.taltevo.DocumentationItem;

/**
 * Matches items by question id. A null id matches items with a null question id.
 */
public final class ItemIdEqualsPredicate implements com.annimon.stream.function.Predicate {
  public final Integer itemId;

  public ItemIdEqualsPredicate(Integer itemId) {
    this.itemId = itemId;
  }

  @Override
  public final boolean test(Object o) {
    Integer id = this.itemId;
    return Objects.equals(((DocumentationItem) o).getEntryId(), id);
  }
}
