package pe.valbefen;

import pe.synevia.ServiceTask;
import app.documentation.ServiceDocumentation;

/**
 * Matches the service task with the same service task id as the documentation item.
 */
public final class CodeMatchPredicate implements com.annimon.stream.function.Predicate {
    public final ServiceDocumentation item;

    public CodeMatchPredicate(ServiceDocumentation item) {this.item = item;}

    @Override
    public final boolean test(final Object o) {
        final ServiceTask target = (ServiceTask) o;
        // equals is called on the task's id, so every task tested must have a non-null id.
        return target.getServiceTaskId().equals(item.getServiceTaskId());
    }
}
