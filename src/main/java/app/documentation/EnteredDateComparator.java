package app.documentation;

import java.util.Comparator;

/**
 * Sorts ServiceDocumentation items in descending order of entered date
 * (most recent to least recent).
 */
public final class EnteredDateComparator implements Comparator<ServiceDocumentation> {

  /**
   * Shared stateless instance; reuse it instead of creating new comparators.
   */
  public static final EnteredDateComparator ENTERED_DATE_ORDER = new EnteredDateComparator();

  public static final EnteredDateComparator INSTANCE = ENTERED_DATE_ORDER;

  @Override
  public final int compare(ServiceDocumentation doc1, ServiceDocumentation doc2) {
    int defaultValue = ServiceDocumentation.Defaults.value;
    // Arguments are swapped to give newest-first order; the second document's entered date must be
    // non-null or compareTo throws.
    return ServiceDocumentation.getEnteredDate(doc2).compareTo(ServiceDocumentation.getEnteredDate(doc1));
  }
}
