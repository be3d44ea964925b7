package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import app.documentation.ServiceDocumentation;
import com.annimon.stream.function.Predicate;

/**
 * Matches documentation to the selected service task by name, ignoring case.
 */
public final class TodoNameFilterPredicate implements Predicate {
    public final CalsaTiaTodoFragment fragment;

    public TodoNameFilterPredicate(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object o) {
        ServiceDocumentation documentation = (ServiceDocumentation) o;
        // A documentation entry with a null service task id throws NullPointerException.
        return documentation.getServiceTaskId().equalsIgnoreCase(fragment.selectedServiceTask.getServiceTaskId());
    }
}
