/*
 * Holds a mutable, unordered HashMap from string names to values of type T.
 */
package filters.runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * Structure containing named values.
 */
public final class NamedValues<T> {
    public final Map<String, T> entries = new HashMap<String, T>();
}
