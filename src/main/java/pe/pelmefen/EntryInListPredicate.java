/*
 * Accepts Map.Entry objects whose value is a Details row with a task id contained in the given
 * list; any other argument fails with ClassCastException.
 */
package pe.pelmefen;

import java.util.List;
import java.util.Map;

import pe.synevia.Details;
import com.annimon.stream.function.Predicate;

public final class EntryInListPredicate implements Predicate {
    public final List ids;

    @Override
    public final boolean test(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Details rowForTaskId = (Details) entry.getValue();

        return ids.contains(rowForTaskId.getTaskId());
    }

    public EntryInListPredicate(List ids) {
        this.ids = ids;
    }
}
