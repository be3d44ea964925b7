/*
 * Maps every alert category to false, whatever its value; the mapper holds no state and is shared
 * through INSTANCE.
 */
package filters.alerts;

import androidx.annotation.NonNull;

import filters.model.Alert;
import com.annimon.stream.function.Function;

public final class ConstantFalseMapper implements Function<Alert.AlertCategory,Boolean> {
    public static final ConstantFalseMapper INSTANCE = new ConstantFalseMapper();

    @Override
    public final Boolean apply(@NonNull final Alert.AlertCategory input) {
        return false;
    }
}
