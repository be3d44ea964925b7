/*
 * Builds EventsViewModel instances for ViewModelProvider, handing over the patient id; a non-null
 * id turns on resident mode.
 */
package app.updates;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class EventsViewModelFactory implements ViewModelProvider.Factory {
    public Integer patientId;

    public EventsViewModelFactory(Integer patientId) {
        this.patientId = patientId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> viewModelClass) {
        // Ignores viewModelClass; the unchecked cast only holds when the requested class can
        // accept an EventsViewModel.
        return (T) new EventsViewModel(patientId);
    }
}
