/*
 * Shared stateless predicate over map entries that keeps entries with a non-null value; the key is
 * not checked.
 */
package filters.medpass;

import java.util.Map;

public final class NonNullEntryFilter implements com.annimon.stream.function.Predicate {
    public static final NonNullEntryFilter INSTANCE = new NonNullEntryFilter();

    @Override
    public final boolean test(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        return entry.getValue() != null;
    }
}
