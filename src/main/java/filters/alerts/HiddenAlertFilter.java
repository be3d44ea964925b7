/*
 * Accepts an alert exactly when isActive() returns false; the stateless predicate is shared
 * through INSTANCE and drives AlertListLoadListener's FilterIterator.
 */
package filters.alerts;

import androidx.annotation.NonNull;

import filters.model.Alert;
import com.annimon.stream.function.Predicate;

public final class HiddenAlertFilter implements Predicate<Alert>{
    public static final HiddenAlertFilter INSTANCE = new HiddenAlertFilter();

    @Override
    public final boolean test(@NonNull final Alert input) {
        return !input.isActive();
    }
}
