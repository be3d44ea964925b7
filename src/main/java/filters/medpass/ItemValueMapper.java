/*
 * Stateless mapping function, shared through INSTANCE, that turns a LastRecordedEntry into its
 * type; ListFilterPredicate uses it to collect entry types.
 */
package filters.medpass;

import filters.medication.LastRecordedEntry;

public final class ItemValueMapper implements com.annimon.stream.function.Function {
    public static final ItemValueMapper INSTANCE = new ItemValueMapper();

    @Override
    public final Object apply(Object obj) {
        LastRecordedEntry entry = (LastRecordedEntry) obj;
        return entry.getType();
    }
}
