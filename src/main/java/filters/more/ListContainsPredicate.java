/*
 * Stream predicate that keeps a FilterValue only when List.contains finds that value's getValue()
 * result in the given list.
 */
package filters.more;

import com.annimon.stream.function.Predicate;
import pe.evvelor.FilterValue;

import java.util.List;

public final class ListContainsPredicate implements Predicate {
    public final List items;

    @Override
    public boolean test(Object obj) {
        return items.contains(((FilterValue) obj).getValue());
    }

    public ListContainsPredicate(List items) {
        this.items = items;
    }
}
