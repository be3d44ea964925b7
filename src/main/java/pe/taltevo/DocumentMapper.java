/*
 * Stream mapping function that casts each InstructionInfo to Task2; an item that is not a Task2
 * throws ClassCastException.
 */
package pe.taltevo;

import filters.tasks.InstructionInfo;
import filters.medication.Task2;

public final class DocumentMapper implements com.annimon.stream.function.Function {
    public static final DocumentMapper instance;

    static {
        instance = new DocumentMapper();
    }

    @Override
    public final Object apply(Object obj) {
        return (Task2) (InstructionInfo) obj;
    }
}
