/*
 * Rebuilds the listing when a filter pass finishes. Alerts from the delivered list that pass
 * HiddenAlertFilter are copied out, and the view model's filterAlerts() result is appended. The
 * combined list is then sorted by Alert.AlertSorting.sortOrder and handed to the fragment's
 * refreshAdapter.
 */
package filters.alerts;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

import filters.model.Alert;
import filters.iteration.ListSource;
import pe.evnovel.FilterIterator;
import pe.selection.SelectionController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AlertListLoadListener implements SelectionController.ListFilterListener<Alert> {
    public final ResidentAlertsListingFragment fragment;

    public AlertListLoadListener(@NonNull final ResidentAlertsListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFiltered(@NonNull final List<Alert> list) {
        // The @NonNull annotation is not enforced at runtime, so a null list fails here with
        // NullPointerException before any work is done.
        Objects.requireNonNull(list);
        // keep only the inactive alerts from the loaded list
        final FilterIterator<Alert> iterator = new FilterIterator<>(new ListSource<>(list), HiddenAlertFilter.INSTANCE);
        final ArrayList<Alert> filteredList = new ArrayList<>();
        while (iterator.hasNext()) {
            filteredList.add(iterator.next());
        }

        filteredList.addAll(fragment.viewModel.filterAlerts());
        // Collections.sort is stable, so alerts that compare equal keep the order built above.
        Collections.sort(filteredList, Alert.AlertSorting.sortOrder);
        fragment.refreshAdapter(filteredList);
    }
}
