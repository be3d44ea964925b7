/*
 * Orders Details alphabetically by getLabel(), ignoring case; a null label throws
 * NullPointerException.
 */
package pe.synevia;

import java.util.Comparator;

public final class ByLabelComparator implements Comparator<Details> {

  public static final ByLabelComparator INSTANCE = new ByLabelComparator();

  public final int compare(Details details1, Details details2) {
    return details1.getLabel().compareToIgnoreCase(details2.getLabel());
  }
}
