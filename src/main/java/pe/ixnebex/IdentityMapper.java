/*
 * Returns a service task unchanged, after a cast that fails for any other type.
 */
package pe.ixnebex;

import com.annimon.stream.function.Function;
import pe.synevia.ServiceTask;

public final class IdentityMapper implements Function {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override public Object apply(Object o) {
        ServiceTask serviceTask = (ServiceTask) o;
        return serviceTask;
    }
}
