/*
 * Stream mapping function that casts each element to ServiceTask and returns it unchanged. An
 * element of any other type throws ClassCastException.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import pe.synevia.ServiceTask;

public final class PassThroughMapper implements com.annimon.stream.function.Function {
    public static final PassThroughMapper INSTANCE = new PassThroughMapper();

    @Override
    public final Object apply(Object o) {
        ServiceTask serviceTask = (ServiceTask) o;
        // The value is not used.
        int i = TodoFragment.ZERO_VALUE;
        return serviceTask;
    }

    public PassThroughMapper() {
    }
}
