/*
 * Predicate over documentation items that keeps an item in either of two cases. The first is that
 * its response key is in the given key list. Failing that, it keeps the item when at least one
 * given medication task has a standard prompt whose type equals the item's type string.
 */
package filters.medpass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pe.taltevo.DocumentationItem;
import filters.medication.MedicationTask;
import pe.garlania.ResponseKey;

public final class ListFilterPredicate implements com.annimon.stream.function.Predicate {
    public final List keys;
    public final List tasks;

    public ListFilterPredicate(List list, List list2) {
        this.keys = list;
        this.tasks = list2;
    }

    @Override
    public final boolean test(Object obj) {
        List keys = this.keys;
        List tasks = this.tasks;
        DocumentationItem item = (DocumentationItem) obj;
        // The lookup uses the key obtained through ResponseKey, not item.key itself.
        boolean contains = keys.contains(ResponseKey.of(item.key).getKey());
        boolean result = true;
        if (!contains) {
            // Otherwise the item matches when any task has a recorded entry of its type
            Iterator iterator = tasks.iterator();
            ArrayList entryTypes;
            do {
                if (!iterator.hasNext()) {
                    // This is reached only after every task was checked without a match; an empty
                    // task list returns false at once.
                    return false;
                }
                pe.stream.IteratorWrapper entries = pe.stream.IteratorWrapper.of(((MedicationTask) iterator.next()).getSortedStandardPrompts());
                ItemValueMapper mapper = ItemValueMapper.INSTANCE;
                com.annimon.stream.operator.ObjMap mapped = new com.annimon.stream.operator.ObjMap<>(entries.iterator, mapper);
                // The list of entry types is rebuilt for each task, so one task's types never
                // carry over to the next.
                entryTypes = new ArrayList<>();
                while (mapped.hasNext()) {
                    entryTypes.add(mapped.next());
                }
            } while (!entryTypes.contains(item.getType().getTypeStr()));
        }
        return result;
    }
}
