/*
 * Orders documentation items by entered date, newest first.
 */
package pe.taltevo;

import java.util.Comparator;

/**
 * A comparator for documentation item dates.
 */
public final class ItemDateComparator implements Comparator<DocumentationItemModel>
{
  @Override
  public final int compare(DocumentationItemModel current, DocumentationItemModel existing)
  {
    // Comparing existing against current reverses the order; Integer.compare with 0 collapses the
    // result to -1, 0 or 1.
    return Integer.compare(
      existing.model.getEnteredDate().compareTo(
        current.model.getEnteredDate()),
      0);
  }

  /**
   * The shared instance.
   */
  public static final ItemDateComparator instance = new ItemDateComparator();
}
