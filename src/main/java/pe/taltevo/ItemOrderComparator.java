/*
 * Orders documentation items ascending by the natural ordering of their entry identifiers, through
 * one shared stateless instance.
 */
package pe.taltevo;

import java.util.Comparator;

/**
 * A comparator for documentation items.
 */
public final class ItemOrderComparator implements Comparator<DocumentationItem>
{
  @Override
  public int compare(DocumentationItem current, DocumentationItem existing)
  {
    return current.getEntryId().compareTo(existing.getEntryId());
  }

  /**
   * The shared instance.
   */
  public static final ItemOrderComparator instance = new ItemOrderComparator();
}
