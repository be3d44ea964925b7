/*
 * Stream predicate that keeps only the InstructionInfo items that are Task2 instances; a null item
 * gives false.
 */
package pe.taltevo;

import filters.tasks.InstructionInfo;
import filters.medication.Task2;

public final class DocumentInstanceFilter implements com.annimon.stream.function.Predicate {
    public static final DocumentInstanceFilter instance;

    static {
        instance = new DocumentInstanceFilter();
    }

    @Override
    public final boolean test(Object obj) {
        return ((InstructionInfo) obj) instanceof Task2;
    }
}
