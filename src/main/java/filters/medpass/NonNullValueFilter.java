/*
 * Stateless predicate that keeps map entries whose value is not null; entries with null keys still
 * pass, and the single INSTANCE is shared.
 */
package filters.medpass;

import java.util.Map;

public final class NonNullValueFilter implements com.annimon.stream.function.Predicate<Map.Entry<String, String>>
{
    public static final NonNullValueFilter INSTANCE = new NonNullValueFilter();

    @Override
    public final boolean test(Map.Entry<String, String> stringStringEntry)
    {
        return stringStringEntry.getValue() != null;
    }
}
