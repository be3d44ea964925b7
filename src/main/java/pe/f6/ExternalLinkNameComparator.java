/*
 * Orders Option objects by name ignoring case, so "alpha" sorts before "Beta"; both names must be
 * non-null or compareToIgnoreCase throws.
 */
package pe.f6;

import java.util.Comparator;

import pe.seldario.Option;

public final class ExternalLinkNameComparator implements Comparator {
    public static final ExternalLinkNameComparator INSTANCE = new ExternalLinkNameComparator();

    @Override
    public final int compare(Object o, Object o2) {
        Option event = (Option) o;
        Option event2 = (Option) o2;


        String name = event.getName();


        return name.compareToIgnoreCase(event2.getName());
    }
}
