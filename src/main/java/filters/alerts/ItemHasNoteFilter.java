/*
 * Accepts an alert whose getCategory() returns non-null and rejects it when the category is null;
 * the predicate holds no state and is shared through INSTANCE.
 */
package filters.alerts;

import androidx.annotation.NonNull;

import filters.model.Alert;
import com.annimon.stream.function.Predicate;

public final class ItemHasNoteFilter implements Predicate<Alert> {
    public static final ItemHasNoteFilter INSTANCE = new ItemHasNoteFilter();

    @Override
    public final boolean test(@NonNull final Alert input) {
        return !(input.getCategory()== null);
    }
}
