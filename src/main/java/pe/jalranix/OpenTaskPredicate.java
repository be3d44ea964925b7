/*
 * Keeps only tasks that are not complete. It is stateless and shared through INSTANCE.
 */
package pe.jalranix;

import pe.bribeno.Task;

public final class OpenTaskPredicate implements com.annimon.stream.function.Predicate<Task> {

    public static final OpenTaskPredicate INSTANCE = new OpenTaskPredicate();

    @Override
    public final boolean test(Task task) {
        return !task.isComplete();
    }
}
