/*
 * Accepts an alert whose getCategory() is non-null and rejects one whose category is null; the
 * stateless predicate is shared through INSTANCE.
 */
package filters.alerts;

import androidx.annotation.NonNull;

import filters.model.Alert;
import com.annimon.stream.function.Predicate;

public final class ItemHasMessageFilter implements Predicate<Alert> {
    public static final ItemHasMessageFilter INSTANCE = new ItemHasMessageFilter();

    @Override
    public final boolean test(@NonNull final Alert input) {
        return !(input.getCategory()== null);
    }
}
