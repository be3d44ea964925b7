/*
 * Stream mapper bound to a history fragment that wraps each ServiceDocumentation in a
 * DocumentationContext together with the fragment's current Context, read at the time each element
 * is mapped.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.TaskDetailsHistoryFragment;

import pe.taltevo.DocumentationContext;
import app.documentation.ServiceDocumentation;

public final class TaskDetailsHistoryAdapterFactory implements com.annimon.stream.function.Function {
    public final TaskDetailsHistoryFragment fragment;

    @Override
    public final Object apply(Object documentation) {
        return new DocumentationContext(fragment.getContext(), (ServiceDocumentation) documentation);
    }

    public TaskDetailsHistoryAdapterFactory(TaskDetailsHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
