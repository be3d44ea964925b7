/*
 * Predicate that keeps only InstructionInfo items that are ServiceTask instances;
 * hasPendingEntries matches form tasks with it.
 */
package pe.taltevo;

import filters.tasks.InstructionInfo;
import pe.synevia.ServiceTask;

public final class ResponseEntryFilter implements com.annimon.stream.function.Predicate {
    public static final ResponseEntryFilter instance;

    static {
        instance = new ResponseEntryFilter();
    }

    @Override
    public final boolean test(Object obj) {
        return ((InstructionInfo) obj) instanceof ServiceTask;
    }
}
