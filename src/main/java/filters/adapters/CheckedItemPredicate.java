/*
 * Stateless predicate that passes a CategoryFilterItem only when its checked flag is set; the
 * single shared INSTANCE serves every caller.
 */
package filters.adapters;

import com.annimon.stream.function.Predicate;

/** Keeps the checked category chips. */
public final class CheckedItemPredicate implements Predicate<CategoryFilterItem> {
    public static final CheckedItemPredicate INSTANCE = new CheckedItemPredicate();

    @Override
    public boolean test(CategoryFilterItem item) {
        return item.checked;
    }
}
