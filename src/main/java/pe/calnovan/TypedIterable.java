/*
 * Declares a generic source that hands out an iterator over elements of type T.
 */
package pe.calnovan;

import java.util.Iterator;

public interface TypedIterable<T> {
    Iterator<T> iterator();
}
