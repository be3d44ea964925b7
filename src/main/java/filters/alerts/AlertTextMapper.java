/*
 * Maps an alert category to its display text by resolving the category's string resource through
 * the fragment's getString, so the fragment has to be attached when this runs.
 */
package filters.alerts;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

import filters.model.Alert;
import com.annimon.stream.function.Function;

public final class AlertTextMapper implements Function<Alert.AlertCategory, String> {
    public final ResidentAlertsListingFragment fragment;

    public AlertTextMapper(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String apply(@NonNull final Alert.AlertCategory input) {
        return fragment.getString(input.getDisplayTextRes());
    }
}
