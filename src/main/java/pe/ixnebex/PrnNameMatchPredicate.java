/*
 * Predicate that matches a ServiceDocumentation when its service task id equals, ignoring case,
 * the id of the fragment's selected service task.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import java.util.Objects;

import app.documentation.ServiceDocumentation;
import com.annimon.stream.function.Predicate;

public final class PrnNameMatchPredicate implements Predicate {

    public final CalsaTiaPrnFragment fragment;

    public PrnNameMatchPredicate(CalsaTiaPrnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object obj) {
        ServiceDocumentation serviceDocumentation = (ServiceDocumentation) obj;
        Objects.requireNonNull(fragment);
        // A null id on the documentation throws NullPointerException; a null id on the selected
        // task makes equalsIgnoreCase return false.
        return serviceDocumentation.getServiceTaskId().equalsIgnoreCase(fragment.selectedServiceTask.getServiceTaskId());
    }
}
