/*
 * Stream predicate that keeps a ServiceTask only when it has a questionnaire and that
 * questionnaire reports itself active.
 */
package pe.taltevo;

import pe.synevia.ServiceTask;

public final class ActiveResponseFilter implements com.annimon.stream.function.Predicate {
    public static final ActiveResponseFilter instance;

    static {
        instance = new ActiveResponseFilter();
    }

    @Override
    public final boolean test(Object obj) {
        ServiceTask task = (ServiceTask) obj;
        return task.getQuestionnaire() != null && task.getQuestionnaire().isActive();
    }
}
