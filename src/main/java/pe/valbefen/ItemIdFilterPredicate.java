package pe.valbefen;

import java.util.Objects;

import pe.taltevo.DocumentationItem;

/**
 * Matches items by question id with Objects.equals, so two nulls count as equal.
 */
public final class ItemIdFilterPredicate implements com.annimon.stream.function.Predicate {
  public final Integer itemId;

  public ItemIdFilterPredicate(Integer itemId) {
    this.itemId = itemId;
  }

  @Override
  public final boolean test(Object o) {
    Integer id = this.itemId;
    return Objects.equals(((DocumentationItem) o).getEntryId(), id);
  }
}
