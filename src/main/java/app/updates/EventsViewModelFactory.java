package app.updates;

import pe.e2.a0;
import pe.e2.z;

public class EventsViewModelFactory implements a0.b {
    public Integer patientId;

    public EventsViewModelFactory(Integer patientId) {
        this.patientId = patientId;
    }

    @Override
    public <T extends z> T a(Class<T> viewModelClass) {
        // A null patientId yields a view model outside resident mode.
        return (T) new EventsViewModel(patientId);
    }
}
