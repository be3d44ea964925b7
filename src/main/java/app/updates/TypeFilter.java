/*
 * Predicate that matches UpdateItems whose encounterId is present in the list it was given.
 */
package app.updates;

import java.util.List;

import com.annimon.stream.function.Predicate;

public final class TypeFilter implements Predicate {
    public final List items;
    public TypeFilter(List items) {
        this.items = items;
    }

    @Override
    public final boolean test(Object object) {
        UpdateItem item = (UpdateItem) object;
        // The test uses List.contains, so entries are compared with equals. A null encounterId
        // matches only if the list holds a null entry.
        boolean result = items.contains(item.encounterId);
        return result;
    }
}
