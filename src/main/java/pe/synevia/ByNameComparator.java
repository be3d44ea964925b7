/*
 * Orders Details alphabetically by getName(), ignoring case; a null name throws
 * NullPointerException.
 */
package pe.synevia;

import java.util.Comparator;

public final class ByNameComparator implements Comparator<Details> {

  public static final ByNameComparator INSTANCE = new ByNameComparator();

  public final int compare(Details p1, Details p2) {
    return p1.getName().compareToIgnoreCase(p2.getName());
  }
}
