package pe.taltevo;

import com.annimon.stream.function.Predicate;

/**
 * A predicate that checks if a documentation contains a specific identity.
 */
public final class ContainsIdPredicate implements Predicate<DocumentationItemModel>
{
  public ContainsIdPredicate(ItemsViewModel source)
  {
    this.source = source;
  }

  @Override
  public final boolean test(DocumentationItemModel item)
  {
    // Keys are read on every test, so later changes to the source keys take effect.
    return source.keys.contains(item.model.getServiceDocumentationId());
  }

  public final ItemsViewModel source;
}
