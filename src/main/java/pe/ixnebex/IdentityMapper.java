package pe.ixnebex;

import pe.l3.c;
import pe.synevia.ServiceTask;

/**
 * Passes a ServiceTask through unchanged.
 */
public final class IdentityMapper implements c {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override public Object apply(Object o) {
        // Any other input type throws ClassCastException.
        ServiceTask serviceTask = (ServiceTask) o;
        return serviceTask;
    }
}
