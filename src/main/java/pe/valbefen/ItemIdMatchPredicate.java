package pe.valbefen;

import java.util.Objects;

import pe.taltevo.DocumentationItem;

/**
 * Matches items by question id. Objects.equals lets a null id match items whose question id is
 * null.
 */
public final class ItemIdMatchPredicate implements com.annimon.stream.function.Predicate {
  public final Integer itemId;

  @Override
  public final boolean test(Object o) {
    Integer id = this.itemId;
    return Objects.equals(((DocumentationItem) o).getEntryId(), id);
  }

  public ItemIdMatchPredicate(Integer itemId) {
    this.itemId = itemId;
  }
}
